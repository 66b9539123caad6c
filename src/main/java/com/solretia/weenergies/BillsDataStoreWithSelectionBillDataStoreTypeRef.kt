/*
 * Captures the BillDataStore type as a token for Kodein dependency lookups.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.BillDataStore
import org.kodein.di.TypeReference

internal class BillsDataStoreWithSelectionBillDataStoreTypeRef : TypeReference<BillDataStore>()
