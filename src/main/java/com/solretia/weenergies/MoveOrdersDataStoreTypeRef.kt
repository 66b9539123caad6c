/*
 * Public Kodein type token for resolving the MoveOrdersDataStore type.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.MoveOrdersDataStore
import org.kodein.di.TypeReference

class MoveOrdersDataStoreTypeRef : TypeReference<MoveOrdersDataStore>()
