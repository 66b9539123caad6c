/*
 * Kodein type reference to MoveOrdersDataStore, resolved by MoveServiceViewModelBinding for
 * moveOrdersDataStore.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.datastore.MoveOrdersDataStore
import org.kodein.di.TypeReference

class MoveOrdersDataStoreTypeRef : TypeReference<MoveOrdersDataStore>()
