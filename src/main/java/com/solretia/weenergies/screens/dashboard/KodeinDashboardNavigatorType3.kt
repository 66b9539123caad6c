/*
 * Captures DashboardViewModel.Navigator as a Kodein TypeReference so generic binding lookups can
 * name it.
 */
package com.solretia.weenergies.screens.dashboard

import org.kodein.di.TypeReference

class KodeinDashboardNavigatorType0_3 : TypeReference<DashboardViewModel.Navigator>()
