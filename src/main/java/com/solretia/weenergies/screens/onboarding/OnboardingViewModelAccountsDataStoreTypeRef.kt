/*
 * Captures the AccountsDataStore type for the onboarding provider's first lookup.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.datastore.AccountsDataStore
import org.kodein.di.TypeReference

@Suppress("PrivatePropertyName")
internal class OnboardingViewModelAccountsDataStoreTypeRef : TypeReference<AccountsDataStore>()
