/*
 * Gives Kodein a runtime type token for resolving DashboardViewModel instances.
 */
package com.solretia.weenergies.screens.dashboard

import org.kodein.di.TypeReference

class DashboardViewModelReference : TypeReference<DashboardViewModel>()
