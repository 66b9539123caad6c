/*
 * Delegates to innerCache but overrides invoke, so error results still reach callers but are not
 * kept.
 */
package com.solretia.weenergies.storage.memory

import com.solretia.weenergies.storage.PrivateDataStoreCache
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result

class SuccessOnlyCache<K : Any, V : Any>(internal val innerCache: PrivateDataStoreCache<K, Result<V>>) :
    PrivateDataStoreCache<K, Result<V>> by innerCache {
    override fun invoke(
        key: K,
        orElseResult: (K) -> Single<Result<V>>
    ): Single<Result<V>> =
        innerCache.invoke(key, orElseResult)
            .doAfterSuccess { response ->
                if (response.isError || response.response()?.isSuccessful != true) {
                    // Runs after delivery: a transport error or non-2xx response, e.g. 404, is
                    // removed, so the next invoke refetches.
                    remove(key)
                }
            }
}
