/*
 * Kodein type token that keeps the full generic type of a String-keyed GetAccountResponse
 * SuccessOnlyCache.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.GetAccountResponse
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import org.kodein.di.TypeReference

class GetAccountResponseCacheType : TypeReference<SuccessOnlyCache<String, GetAccountResponse>>()
