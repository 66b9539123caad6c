/*
 * Captures AuthService as a runtime-readable generic supertype for Kodein type lookups.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.service.AuthService
import org.kodein.di.TypeReference

class AuthServiceTypeReference: TypeReference<AuthService>()
