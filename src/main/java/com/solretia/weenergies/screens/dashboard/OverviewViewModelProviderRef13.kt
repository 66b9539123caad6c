/*
 * Carries the nested OverviewViewModel.Navigator type into the fourteenth argument, after the
 * tagged flag.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.OverviewViewModel
import org.kodein.di.TypeReference

internal class OverviewViewModelProviderRef13 : TypeReference<OverviewViewModel.Navigator>()
