/*
 * Captures the AccountsDataStore type at runtime so Kodein can bind or resolve it.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.datastore.AccountsDataStore
import org.kodein.di.TypeReference

@Suppress("PrivatePropertyName")
internal class KodeinTwoAccountsDataStoreTypeRef : TypeReference<AccountsDataStore>()
