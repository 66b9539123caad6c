/*
 * A second Kodein type token for MoveOrdersDataStore: it is a separate class but names the same
 * type.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.datastore.MoveOrdersDataStore
import org.kodein.di.TypeReference

class MoveOrdersDataStoreReferenceAlt: TypeReference<MoveOrdersDataStore>()
