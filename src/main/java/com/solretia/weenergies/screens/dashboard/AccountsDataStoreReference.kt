/*
 * Gives Kodein a runtime type token for resolving AccountsDataStore instances.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.AccountsDataStore

import org.kodein.di.TypeReference

class AccountsDataStoreReference : TypeReference<AccountsDataStore>()
