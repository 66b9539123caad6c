/*
 * Captures nested DashboardViewModel.Navigator as a runtime-readable generic supertype for Kodein.
 */
package com.solretia.weenergies.screens.dashboard

import org.kodein.di.TypeReference

class DashboardViewModelNavigatorTypeReference :
    TypeReference<DashboardViewModel.Navigator>()
