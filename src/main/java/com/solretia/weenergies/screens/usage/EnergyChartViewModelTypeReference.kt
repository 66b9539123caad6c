/*
 * Kodein type token for EnergyChartViewModel, kept with its full generic type.
 */
package com.solretia.weenergies.screens.usage

import org.kodein.di.TypeReference

class EnergyChartViewModelTypeReference : TypeReference<EnergyChartViewModel>()
