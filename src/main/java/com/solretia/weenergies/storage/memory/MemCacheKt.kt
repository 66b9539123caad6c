/*
 * Top-level cache helpers, exposed to Java as the class MemCacheKt.
 */
@file:JvmName("MemCacheKt")

package com.solretia.weenergies.storage.memory

import com.solretia.weenergies.storage.PrivateDataStoreCache
import java.util.concurrent.atomic.AtomicReference
import retrofit2.adapter.rxjava2.Result

private inline fun <T> AtomicReference<T>.getAndUpdateCompat(updateFunction : (T) -> T) : T {

    var prev : T
    do
        prev = get()
    while (!compareAndSet(prev, updateFunction(prev)))

    return prev
}

/**
 * Wraps a cache of Retrofit results so that failed or unsuccessful ones are evicted after
 * delivery.
 */
fun <K: Any, V: Any> PrivateDataStoreCache<K, Result<V>>.asSuccessOnlyCache() =
    SuccessOnlyCache(this)
