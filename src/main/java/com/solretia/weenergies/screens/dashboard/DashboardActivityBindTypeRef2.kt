/*
 * Kodein type token whose superclass argument carries the nested OverviewViewModel.Navigator type.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.OverviewViewModel

import org.kodein.di.TypeReference

class DashboardActivityBindTypeRef2 : TypeReference<OverviewViewModel.Navigator>()
