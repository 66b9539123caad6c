/*
 * Captures the AccountsDataStore type for the enroll provider's first constructor argument lookup.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.datastore.AccountsDataStore
import org.kodein.di.TypeReference

@Suppress("PrivatePropertyName")
internal class OnboardingPaperFreeEnrollViewModelAccountsDataStoreTypeRef : TypeReference<AccountsDataStore>()
