/*
 * Internal Kodein type token for MoveOrdersDataStore; MoveOrdersDataStoreTypeRef captures the same
 * type.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.MoveOrdersDataStore
import org.kodein.di.TypeReference

internal class MoveOrdersDataStoreAltTypeRef : TypeReference<MoveOrdersDataStore>()
