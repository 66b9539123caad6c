/*
 * Kodein type reference to AccountsDataStore, capturing the same type as AccountsDataStoreTypeRef.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.datastore.AccountsDataStore
import org.kodein.di.TypeReference

class CallCustomerAccountsDataStoreTypeRef : TypeReference<AccountsDataStore>()
