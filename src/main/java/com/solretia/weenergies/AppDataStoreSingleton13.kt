/*
 * Captures TransactionDataStoreImpl as a Kodein type token by subclassing TypeReference with it.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.TransactionDataStoreImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton13 : TypeReference<TransactionDataStoreImpl>()
