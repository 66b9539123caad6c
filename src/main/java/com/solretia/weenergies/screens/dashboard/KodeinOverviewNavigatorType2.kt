/*
 * Captures OverviewViewModel.Navigator as a Kodein TypeReference, letting generic binding lookups
 * name the interface.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.OverviewViewModel
import org.kodein.di.TypeReference

class KodeinOverviewNavigatorType0_2 : TypeReference<OverviewViewModel.Navigator>()
