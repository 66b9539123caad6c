/*
 * Carries the OverviewViewModel type into the lookup whose contextual card model is read.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.overview.OverviewViewModel
import org.kodein.di.TypeReference

internal class ContextualCardViewModelProviderRef1 : TypeReference<OverviewViewModel>()
