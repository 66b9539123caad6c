/*
 * Carries the UserSettings type into the overview's fifth argument lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.settings.UserSettings
import org.kodein.di.TypeReference

internal class OverviewViewModelProviderRef5 : TypeReference< UserSettings >()
