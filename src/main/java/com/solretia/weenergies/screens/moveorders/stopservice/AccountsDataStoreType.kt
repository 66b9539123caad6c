/*
 * Kodein type token that captures AccountsDataStore for binding or lookup by type.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.datastore.AccountsDataStore
import org.kodein.di.TypeReference

class AccountsDataStoreType : TypeReference<AccountsDataStore>()
