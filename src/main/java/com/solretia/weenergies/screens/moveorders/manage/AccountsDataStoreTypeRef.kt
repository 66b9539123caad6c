/*
 * Gives Kodein a reified AccountsDataStore type for looking up its binding.
 */
package com.solretia.weenergies.screens.moveorders.manage

import com.solretia.weenergies.datastore.AccountsDataStore

import org.kodein.di.TypeReference

class AccountsDataStoreTypeRef : TypeReference<AccountsDataStore>()
