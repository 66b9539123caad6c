/*
 * Type token letting Kodein bindings and lookups key on NetworkService.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.NetworkService

import org.kodein.di.TypeReference

class NetworkServiceTypeRef : TypeReference<NetworkService>()
