/*
 * Type reference whose subclass keeps RemoteConfigService available after generic erasure.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.service.RemoteConfigService
import org.kodein.di.TypeReference

internal class ProviderNineRef1 : TypeReference<RemoteConfigService>()
