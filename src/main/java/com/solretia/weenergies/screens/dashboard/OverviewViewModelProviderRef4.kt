/*
 * Carries the ServiceChoiceDataStore type into the overview's fourth argument lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.ServiceChoiceDataStore
import org.kodein.di.TypeReference

internal class OverviewViewModelProviderRef4 : TypeReference< ServiceChoiceDataStore >()
