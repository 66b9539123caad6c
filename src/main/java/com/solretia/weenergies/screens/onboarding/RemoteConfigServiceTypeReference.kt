/*
 * Type token capturing RemoteConfigService so Kodein lookups keep the full type.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.service.RemoteConfigService
import org.kodein.di.TypeReference

internal class RemoteConfigServiceTypeReference : TypeReference<RemoteConfigService>()
