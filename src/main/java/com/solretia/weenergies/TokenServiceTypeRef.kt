/*
 * Type token letting Kodein bindings and lookups key on TokenService.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.TokenService

import org.kodein.di.TypeReference

class TokenServiceTypeRef : TypeReference<TokenService>()
