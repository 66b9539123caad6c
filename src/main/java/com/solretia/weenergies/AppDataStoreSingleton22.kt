/*
 * Captures MoveOrdersNoAuthDataStoreImpl as a Kodein type token by subclassing TypeReference with
 * it.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.MoveOrdersNoAuthDataStoreImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton22 : TypeReference<MoveOrdersNoAuthDataStoreImpl>()
