package com.solretia.weenergies.utils

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * Concurrent callers with the same id share one in-flight Single instead of each starting its own
 * request.
 */
class SharedSingleSubscription<V> {

    private val sharedSubscriptionCache = ConcurrentHashMap<Any, Pair<Single<V>, AtomicReference<Disposable>>>()

    fun subscribe(id: Any, getSingleForId: (id: Any) -> Single<V>): Single<V> {
        var sharedSingleAndDisposable = sharedSubscriptionCache[id]
        if (sharedSingleAndDisposable == null) {
            val handlerReference = AtomicReference<Disposable>()
            sharedSingleAndDisposable = Single.defer {
                // Deferred so getSingleForId only runs once the shared single is subscribed.
                getSingleForId(id)
            }.doOnSubscribe { disposableHandler ->
                handlerReference.set(disposableHandler)
            }.doOnDispose {
                remove(id)
            }.doAfterTerminate {
                // Clearing the entry after success or error makes the next subscribe for this id
                // start a fresh request. Nothing is disposed: a subscriber that joined while the
                // result was handed out has already started that fresh request.
                remove(id)
            }.sharedSingle to handlerReference
            // putIfAbsent settles races: a losing caller gets the winner's shared single, and its
            // own is never subscribed.
            sharedSingleAndDisposable = sharedSubscriptionCache.putIfAbsent(
                id,
                sharedSingleAndDisposable
            ) ?: sharedSingleAndDisposable
        }
        return sharedSingleAndDisposable.first
    }

    operator fun invoke(key: Any, getSingleForId: (id: Any) -> Single<V>) = subscribe(key, getSingleForId)

    private fun remove(key: Any) = sharedSubscriptionCache.remove(key)

    private fun removeAndDispose(key: Any) {
        // The entry may already be gone, in which case this does nothing.
        remove(key)?.second?.get()?.dispose()
    }

    fun sizeOfCache() = sharedSubscriptionCache.size
}
