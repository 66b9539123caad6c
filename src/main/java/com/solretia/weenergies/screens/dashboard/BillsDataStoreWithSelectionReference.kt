/*
 * Gives Kodein a runtime type token for resolving BillsDataStoreWithSelection instances.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.BillsDataStoreWithSelection

import org.kodein.di.TypeReference

class BillsDataStoreWithSelectionReference : TypeReference<BillsDataStoreWithSelection>()
