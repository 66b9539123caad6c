/*
 * Carries the PushDataStore type into the overview's third argument lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.PushDataStore
import org.kodein.di.TypeReference

internal class OverviewViewModelProviderRef3 : TypeReference< PushDataStore >()
