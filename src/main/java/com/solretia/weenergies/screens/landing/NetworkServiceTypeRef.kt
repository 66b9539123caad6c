/*
 * Kodein type token carrying NetworkService for container lookups and bindings.
 */
package com.solretia.weenergies.screens.landing

import com.solretia.weenergies.service.NetworkService

import org.kodein.di.TypeReference

class NetworkServiceTypeRef : TypeReference<NetworkService>()
