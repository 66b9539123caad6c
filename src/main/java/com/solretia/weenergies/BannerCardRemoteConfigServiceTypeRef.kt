/*
 * Captures the RemoteConfigService type as a token for Kodein dependency lookups.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.RemoteConfigService
import org.kodein.di.TypeReference

internal class BannerCardRemoteConfigServiceTypeRef : TypeReference<RemoteConfigService>()
