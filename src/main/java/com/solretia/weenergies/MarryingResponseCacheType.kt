/*
 * Kodein type token that keeps the full generic type of a String-keyed MarryingResponse
 * SuccessOnlyCache.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.MarryingResponse
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import org.kodein.di.TypeReference

class MarryingResponseCacheType : TypeReference<SuccessOnlyCache<String, MarryingResponse>>()
