/*
 * Subclassing TypeReference keeps RemoteConfigService available at runtime as a Kodein type key.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.service.RemoteConfigService

import org.kodein.di.TypeReference

class RemoteConfigServiceRef : TypeReference<RemoteConfigService>()
