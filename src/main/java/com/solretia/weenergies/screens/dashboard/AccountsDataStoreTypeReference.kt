/*
 * Captures AccountsDataStore as a runtime-readable generic supertype for Kodein type lookups.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.AccountsDataStore
import org.kodein.di.TypeReference

class AccountsDataStoreTypeReference: TypeReference<AccountsDataStore>()
