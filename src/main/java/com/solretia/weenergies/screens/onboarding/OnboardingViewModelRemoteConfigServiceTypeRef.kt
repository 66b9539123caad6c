/*
 * Captures the RemoteConfigService type for the onboarding provider's sixth constructor argument
 * lookup.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.service.RemoteConfigService
import org.kodein.di.TypeReference

@Suppress("PrivatePropertyName")
internal class OnboardingViewModelRemoteConfigServiceTypeRef : TypeReference<RemoteConfigService>()
