/*
 * Names the Unit-keyed cache of Result-wrapped string-to-double maps and its type token.
 */
package com.solretia.weenergies

import com.solretia.weenergies.storage.PrivateDataStoreCache
import org.kodein.di.TypeReference
import retrofit2.adapter.rxjava2.Result

typealias DoubleMapCacheRef = PrivateDataStoreCache<Unit, Result<Map<String, Double>>>

class DoubleMapCacheRefType : TypeReference<DoubleMapCacheRef>()
