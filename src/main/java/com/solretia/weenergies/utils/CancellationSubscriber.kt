/*
 * Forwards every signal to a wrapped subscriber, which may be null, but gives it a proxy
 * subscription in onSubscribe. Requests pass straight upstream. Cancelling first cancels upstream
 * and then runs onCancel, so the creator learns when downstream gives up. With a null subscriber,
 * every signal is dropped.
 */
package com.solretia.weenergies.utils

import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

internal class CancellationSubscriber<T>(
    private val subscriber: Subscriber<in T>?,
    private val onCancel: () -> Unit
) : Subscriber<T> {

    override fun onSubscribe(sub: Subscription?) {
        subscriber?.onSubscribe(object : Subscription {
            override fun cancel() {
                sub?.cancel()
                // Runs even when the upstream subscription was null.
                onCancel()
            }

            override fun request(n: Long) {
                sub?.request(n)
            }
        })
    }

    override fun onNext(t: T) {
        subscriber?.onNext(t)
    }

    override fun onComplete() {
        subscriber?.onComplete()
    }

    override fun onError(t: Throwable?) {
        subscriber?.onError(t)
    }
}
