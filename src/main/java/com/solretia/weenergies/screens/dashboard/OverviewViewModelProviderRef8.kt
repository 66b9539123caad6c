/*
 * Carries the TransactionDataStore type into the overview's eighth argument lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.TransactionDataStore
import org.kodein.di.TypeReference

internal class OverviewViewModelProviderRef8 : TypeReference< TransactionDataStore >()
