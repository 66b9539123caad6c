/*
 * Captures Boolean, which the onboarding provider pairs with the "override_add_account" tag.
 */
package com.solretia.weenergies.screens.onboarding

import org.kodein.di.TypeReference

@Suppress("PrivatePropertyName")
internal class OnboardingViewModelAddAccountOverrideTypeRef : TypeReference<Boolean>()
