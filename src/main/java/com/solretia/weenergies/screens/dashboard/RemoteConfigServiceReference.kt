/*
 * Gives Kodein a runtime type token for resolving RemoteConfigService instances.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.service.RemoteConfigService

import org.kodein.di.TypeReference

class RemoteConfigServiceReference : TypeReference<RemoteConfigService>()
