/*
 * Captures the PushDataStore type for the onboarding provider's second constructor argument.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.datastore.PushDataStore
import org.kodein.di.TypeReference

@Suppress("PrivatePropertyName")
internal class OnboardingViewModelPushDataStoreTypeRef : TypeReference<PushDataStore>()
