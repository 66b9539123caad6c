/*
 * Kodein type token that lets the container resolve AccountsDataStore.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.AccountsDataStore
import org.kodein.di.TypeReference

internal class AccountsDataStoreTypeRef : TypeReference<AccountsDataStore>()
