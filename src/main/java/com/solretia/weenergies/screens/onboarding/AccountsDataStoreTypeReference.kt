/*
 * Type token capturing AccountsDataStore so Kodein lookups keep the full type.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.datastore.AccountsDataStore
import org.kodein.di.TypeReference

internal class AccountsDataStoreTypeReference : TypeReference<AccountsDataStore>()
