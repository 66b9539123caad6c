/*
 * Kodein type token carrying AuthServiceConfig for container lookups and bindings.
 */
package com.solretia.weenergies.screens.landing

import com.solretia.weenergies.service.AuthServiceConfig

import org.kodein.di.TypeReference

class AuthServiceConfigTypeRef : TypeReference<AuthServiceConfig>()
