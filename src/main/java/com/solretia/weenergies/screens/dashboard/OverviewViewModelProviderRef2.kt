/*
 * Carries the OutageDataStore type into the overview's second argument lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.OutageDataStore
import org.kodein.di.TypeReference

internal class OverviewViewModelProviderRef2 : TypeReference< OutageDataStore >()
