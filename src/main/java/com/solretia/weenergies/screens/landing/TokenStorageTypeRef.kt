/*
 * Kodein type token for TokenStorage, with its type argument star-projected.
 */
package com.solretia.weenergies.screens.landing

import com.solretia.weenergies.service.TokenStorage

import org.kodein.di.TypeReference

class TokenStorageTypeRef : TypeReference<TokenStorage<*>>()
