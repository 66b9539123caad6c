/*
 * Gives Kodein a reified RemoteConfigService type for looking up its binding.
 */
package com.solretia.weenergies.screens.moveorders.manage

import com.solretia.weenergies.service.RemoteConfigService

import org.kodein.di.TypeReference

class RemoteConfigServiceTypeRef : TypeReference<RemoteConfigService>()
