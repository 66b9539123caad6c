/*
 * Kodein type reference for AccountsDataStore, used by MoveServiceViewModelBinding for its
 * accounts store.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.datastore.AccountsDataStore
import org.kodein.di.TypeReference

class AccountsDataStoreTypeRef : TypeReference<AccountsDataStore>()
