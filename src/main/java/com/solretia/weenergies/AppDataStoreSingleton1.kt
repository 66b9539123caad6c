/*
 * Captures PushDataStoreImpl as a Kodein type token by subclassing TypeReference with that
 * argument.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.PushDataStoreImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton1 : TypeReference<PushDataStoreImpl>()
