/*
 * Kodein type token carrying TokenService for container lookups and bindings.
 */
package com.solretia.weenergies.screens.landing

import com.solretia.weenergies.service.TokenService

import org.kodein.di.TypeReference

class TokenServiceTypeRef : TypeReference<TokenService>()
