package com.solretia.weenergies.storage.memory

import com.solretia.weenergies.storage.PrivateDataStoreCache
import com.solretia.weenergies.utils.SharedSingleSubscription
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference
import kotlin.Pair

/**
 * Light-weight, simple, "mem-cache".
 *
 * Will only cache for the lifetime of the app,
 * but only cache a single "item", for super efficient purposes.
 *
 * The only "value" this cache will hold is the one that was last set by [set].
 *
 * This uses a [SharedSingleSubscription] mechanism via [sharedSingleSub] to ensure mutliple [invoke] calls
 * will be multi-dispatched to a single underlying result
 *
 * Will cache the first result gracefully even if it is an "error".
 * This is useful if you like to shortcircuit the duplication of failed calls to [invoke].
 */
class SingleValueMemCache<K: Any, V: Any>(
    private val sharedSingleSub: SharedSingleSubscription<V> = SharedSingleSubscription()
): PrivateDataStoreCache<K, V> {
    /**
     * Holds at most one key/value pair. Storing for a new key evicts the previous pair.
     */
    private val item: AtomicReference<Pair<K,V>?> = AtomicReference(null)

    /**
     * Hit only when key equals the held key.
     */
    override fun get(key: K): Maybe<V> =
        item.get()?.let { (fstKey, snd) ->
            if (key == fstKey)
                snd
            else null
        }?.let { Maybe.just(it) } ?: Maybe.empty()

    /**
     * Any other key fetches and then replaces the held pair. Alternating keys A, B, A therefore
     * fetches three times.
     */
    override fun invoke(key: K, orElseResult: (K) -> Single<V>): Single<V> =
        get(key).switchIfEmpty(
            getOrElseResult(key, orElseResult)
        )


    private fun set(key: K, value: V) {
        item.set(key to value)
    }

    override fun minusAssign(key: K) {
        remove(key)
    }

    override fun remove(key: K): Boolean {
        // Atomically drop the held item only if it belongs to this key
        var prev: Pair<K, V>?
        do
            prev = item.get()
        // When the keys differ, the same pair is written back, so the CAS still confirms that
        // nothing changed between read and write.
        while (!item.compareAndSet(prev, if (prev?.first == key) null else prev))

        // Judged on the snapshot that won the CAS.
        return prev?.first == key
    }

    override fun clear(predicate: (K) -> Boolean) {
        var prev: Pair<K, V>?
        do
            prev = item.get()
        // predicate may run again if another writer wins the race, so it should have no side
        // effects.
        while (!item.compareAndSet(prev, if (prev != null && predicate(prev.first)) null else prev))
    }

    override fun clear() =
        item.set(null)

    /**
     * The cast is unchecked and erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getOrElseResult(key: K, orElseResult: (K) -> Single<V>): Single<V> =
        sharedSingleSub(key, orElseResult as (Any) -> Single<V>)
            .doOnSuccess { set(key, it) }
}
