/*
 * Bridges a ReactiveLiveData to a Reactive Streams Subscriber: request starts observing the
 * LiveData under the owner, and each PublishedData is turned into onNext, onComplete or onError,
 * while other cases are ignored. Cancel and dispose share one atomic flag, so the observer is
 * removed at most once.
 */
package com.solretia.weenergies.utils.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import io.reactivex.disposables.Disposable

import java.util.concurrent.atomic.AtomicBoolean

import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class LiveDataSubscription<T : Any>(val liveData: ReactiveLiveData<T>,
                                       val owner: LifecycleOwner,
                                       observer: Subscriber<T>): Subscription, Disposable {

    private val hasBeenCanceled = AtomicBoolean()

    val liveDataObserver = Observer<PublishedData<T>> {
        when (it) {
            is PublishedDataEmission<*> -> {
                @Suppress("UNCHECKED_CAST")
                observer.onNext((it as PublishedDataEmission<T>).value)
            }
            is PublishedNoDataEmission -> {
                observer.onComplete()
            }
            is PublishedDataError<*> -> {
                observer.onError(it.error)
            }
            else -> {}
        }
    }

    override fun cancel() {
        // getAndSet lets only the first cancel, across threads, remove the observer.
        val hasBeenCanceledPrevious = hasBeenCanceled.getAndSet(true)
        if(!hasBeenCanceledPrevious) {
            liveData.removeObserver(liveDataObserver)
        }
    }

    override fun request(n: Long) {
        // Any positive demand registers the observer, whatever its size; requests after cancel are
        // ignored.
        if(n > 0 && !hasBeenCanceled.get()) {
            liveData.observe(owner, liveDataObserver)
        }
    }

    override fun isDisposed() = hasBeenCanceled.get()

    override fun dispose() {
        cancel()
    }
}
