/*
 * Public Kodein type token that lets the container resolve BillDataStore.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.BillDataStore
import org.kodein.di.TypeReference

class BillDataStoreTypeRef : TypeReference<BillDataStore>()
