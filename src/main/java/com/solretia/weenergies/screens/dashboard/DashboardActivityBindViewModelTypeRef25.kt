/*
 * Kodein TypeReference subclass recording StormModeViewModel, from the stormmode package, for
 * lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.stormmode.StormModeViewModel

import org.kodein.di.TypeReference

class DashboardActivityBindViewModelTypeRef25 : TypeReference<StormModeViewModel>()
