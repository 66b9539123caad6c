/*
 * Subclassing TypeReference keeps AccountsDataStore's full type at runtime for Kodein.
 */
package com.solretia.weenergies.screens.landing

import com.solretia.weenergies.datastore.AccountsDataStore

import org.kodein.di.TypeReference

class AccountsDataStoreTypeRef : TypeReference<AccountsDataStore>()
