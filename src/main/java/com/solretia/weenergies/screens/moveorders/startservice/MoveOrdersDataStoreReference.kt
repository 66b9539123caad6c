/*
 * Subclassing Kodein's TypeReference captures MoveOrdersDataStore as a type token for binding and
 * retrieval.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.datastore.MoveOrdersDataStore
import org.kodein.di.TypeReference

class MoveOrdersDataStoreReference: TypeReference<MoveOrdersDataStore>()
