/*
 * Kodein type token so the DI container can bind a String-keyed GetAutoPayStatusResponse
 * SuccessOnlyCache despite erasure.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.GetAutoPayStatusResponse
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import org.kodein.di.TypeReference

class GetAutoPayStatusResponseCacheType : TypeReference<SuccessOnlyCache<String, GetAutoPayStatusResponse>>()
