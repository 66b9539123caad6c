/*
 * Kodein type token that keeps the full generic type of a String-keyed OutageIpWrapper
 * SuccessOnlyCache.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.OutageIpWrapper
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import org.kodein.di.TypeReference

class OutageIpWrapperCacheType : TypeReference<SuccessOnlyCache<String, OutageIpWrapper>>()
