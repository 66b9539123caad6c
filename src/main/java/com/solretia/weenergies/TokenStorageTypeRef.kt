/*
 * Captures the star-projected generic type TokenStorage so Kodein can resolve it.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.TokenStorage
import org.kodein.di.TypeReference

class TokenStorageTypeRef : TypeReference<TokenStorage<*>>()
