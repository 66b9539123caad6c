/*
 * Subclassing Kodein's TypeReference captures AccountsDataStore as a type token for binding
 * lookups.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.datastore.AccountsDataStore
import org.kodein.di.TypeReference

class AccountsDataStoreReference: TypeReference<AccountsDataStore>()
