package com.solretia.weenergies.storage.memory

import com.solretia.weenergies.storage.PrivateDataStoreCache
import com.solretia.weenergies.utils.SharedSingleSubscription
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

/**
 * Light-weight, simple, "mem-cache".
 *
 * Will only cache for the lifetime of the app.
 *
 * This uses a [SharedSingleSubscription] mechanism via [sharedSingleSub] to ensure mutliple [invoke] calls
 * will be multi-dispatched to a single underlying result
 *
 * Will cache the first result gracefully even if it is an "error".
 * This is useful if you like to shortcircuit the duplication of failed calls to [invoke].
 */
class MemCache<K: Any, V: Any>(
    private val sharedSingleSub: SharedSingleSubscription<V> = SharedSingleSubscription()
): PrivateDataStoreCache<K, V> {
    /**
     * Keys and values are non-null types, which matches ConcurrentHashMap's rejection of nulls.
     */
    private val memoryCache: ConcurrentHashMap<K, V> = ConcurrentHashMap()
    /**
     * Same map instance, not a copy, so writes through it affect the cache.
     */
    internal val internalCache: ConcurrentHashMap<K, V> = memoryCache

    override fun get(key: K): Maybe<V> =
        memoryCache[key]?.let { Maybe.just(it) } ?: Maybe.empty()

    /**
     * A hit completes from memory. On a miss, calls for the same key go through sharedSingleSub,
     * and each emitted value is stored.
     */
    override fun invoke(key: K, orElseResult: (K) -> Single<V>): Single<V> =
        get(key).switchIfEmpty(
            getOrElseResult(key, orElseResult)
        )


    private fun set(key: K, value: V) {
        memoryCache[key] = value
    }

    override fun minusAssign(key: K) {
        memoryCache.remove(key)
    }

    /**
     * Values are never null, so a null from remove means there was no mapping.
     */
    override fun remove(key: K): Boolean =
        memoryCache.remove(key) != null

    /**
     * ConcurrentHashMap's iterator allows removal during concurrent writes. Entries added
     * meanwhile may or may not be tested.
     */
    override fun clear(predicate: (K) -> Boolean) {
        memoryCache.entries.let {  entrySet: MutableSet<MutableMap.MutableEntry<K,V>> ->
            val iterator = entrySet.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()

                if (predicate(item.key))
                    iterator.remove()
            }
        }
    }

    override fun clear() = memoryCache.clear()

    /**
     * The cast is unchecked and erased at runtime. Failure could arise only if something other
     * than a K reached orElseResult.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getOrElseResult(key: K, orElseResult: (K) -> Single<V>): Single<V> =
        sharedSingleSub(key, orElseResult as (Any) -> Single<V>)
            .doOnSuccess { set(key, it) }
}
