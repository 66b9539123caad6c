/*
 * Captures the star-projected TokenStorage<*> type for Kodein bindings and lookups.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.service.TokenStorage
import org.kodein.di.TypeReference

internal class KodeinTwelveTokenStorageTypeRef : TypeReference<TokenStorage<*>>()
