/*
 * Captures RemoteConfigService as a runtime-readable generic supertype for Kodein type lookups.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.service.RemoteConfigService
import org.kodein.di.TypeReference

class RemoteConfigServiceTypeReference:
    TypeReference<RemoteConfigService>()
