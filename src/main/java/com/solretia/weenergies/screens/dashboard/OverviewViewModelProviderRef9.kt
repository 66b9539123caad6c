/*
 * Carries the DateProvider type into the overview's ninth argument lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.utils.DateProvider
import org.kodein.di.TypeReference

internal class OverviewViewModelProviderRef9 : TypeReference< DateProvider >()
