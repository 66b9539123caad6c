/*
 * Carries the LoadingSpinnerViewModel type into the overview's eleventh argument lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.TypeReference

internal class OverviewViewModelProviderRef11 : TypeReference< LoadingSpinnerViewModel >()
