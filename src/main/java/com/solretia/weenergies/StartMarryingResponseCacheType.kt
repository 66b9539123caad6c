/*
 * Kodein type token that keeps the full generic type of a String-keyed StartMarryingResponse
 * SuccessOnlyCache.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.StartMarryingResponse
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import org.kodein.di.TypeReference

class StartMarryingResponseCacheType : TypeReference<SuccessOnlyCache<String, StartMarryingResponse>>()
