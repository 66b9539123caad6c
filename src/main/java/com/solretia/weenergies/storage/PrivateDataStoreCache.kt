package com.solretia.weenergies.storage

import io.reactivex.Maybe
import io.reactivex.Single

/**
 * `this` is the [PublicDataStoreCache] version of this [PrivateDataStoreCache]
 */
interface PrivateDataStoreCache<K : Any, V : Any> : PublicDataStoreCache<K> {

    /**
     * Returns the same instance under a narrower type, so holders can evict entries but cannot
     * read or fill them.
     */
    fun getPublic(): PublicDataStoreCache<K> = this

    fun get(key: K): Maybe<V>

    operator fun invoke(key: K, orElseResult: (K) -> Single<V>): Single<V>
}
