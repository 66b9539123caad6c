/*
 * Kodein type token for AuthService, the same type as AuthServiceBindTypeRef.
 */
package com.solretia.weenergies.screens.landing

import com.solretia.weenergies.service.AuthService

import org.kodein.di.TypeReference

class AuthServiceTypeRef : TypeReference<AuthService>()
