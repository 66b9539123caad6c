/*
 * Subclasses Kodein's TypeReference so MoveOrdersDataStoreImpl survives erasure as a type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.MoveOrdersDataStoreImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton21 : TypeReference<MoveOrdersDataStoreImpl>()
