/*
 * Kodein type token that lets the container resolve RemoteConfigService.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.RemoteConfigService
import org.kodein.di.TypeReference

internal class RemoteConfigServiceTypeRef : TypeReference<RemoteConfigService>()
