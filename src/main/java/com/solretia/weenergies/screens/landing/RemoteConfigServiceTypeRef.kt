/*
 * Kodein type token carrying RemoteConfigService for container lookups and bindings.
 */
package com.solretia.weenergies.screens.landing

import com.solretia.weenergies.service.RemoteConfigService

import org.kodein.di.TypeReference

class RemoteConfigServiceTypeRef : TypeReference<RemoteConfigService>()
