/*
 * Kodein type token that keeps the full generic type of a String-keyed ServiceOrdersResponse
 * SuccessOnlyCache.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.ServiceOrdersResponse
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import org.kodein.di.TypeReference

class ServiceOrdersResponseCacheType :TypeReference<SuccessOnlyCache<String, ServiceOrdersResponse>>()
