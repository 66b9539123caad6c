/*
 * Captures AccountsDataStoreImpl as a Kodein type token by subclassing TypeReference with it.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.AccountsDataStoreImpl
import org.kodein.di.TypeReference

class AppDataStoreSingleton8 : TypeReference<AccountsDataStoreImpl>()
