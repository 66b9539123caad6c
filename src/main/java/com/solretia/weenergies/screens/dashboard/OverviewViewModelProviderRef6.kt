/*
 * Carries the BillsDataStoreWithSelection type into the overview's sixth argument lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import org.kodein.di.TypeReference

internal class OverviewViewModelProviderRef6 : TypeReference< BillsDataStoreWithSelection >()
