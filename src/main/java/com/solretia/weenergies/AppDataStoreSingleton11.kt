/*
 * Captures BillsDataStoreImpl as a Kodein type token by subclassing TypeReference with that
 * argument.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.BillsDataStoreImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton11 : TypeReference<BillsDataStoreImpl>()
