/*
 * Captures BillsDataStoreWithSelection as a runtime-readable generic supertype for Kodein type
 * lookups.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import org.kodein.di.TypeReference

class BillsDataStoreWithSelectionTypeReference:
    TypeReference<BillsDataStoreWithSelection>()
