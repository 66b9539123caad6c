/*
 * Subclassing TypeReference keeps the RemoteConfigService type as a Kodein type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.RemoteConfigService

import org.kodein.di.TypeReference

class BindRemoteConfigService : TypeReference<RemoteConfigService>()
