/*
 * Carries the ContextualCardDataStore type into the overview's first constructor argument lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.ContextualCardDataStore
import org.kodein.di.TypeReference

internal class OverviewViewModelProviderRef1 : TypeReference< ContextualCardDataStore >()
