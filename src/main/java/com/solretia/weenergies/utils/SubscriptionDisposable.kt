/*
 * Adapts a Reactive Streams Subscription to the RxJava Disposable interface: dispose cancels the
 * subscription, if there is one, and marks the wrapper disposed.
 */
package com.solretia.weenergies.utils

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import org.reactivestreams.Subscription

class SubscriptionDisposable(private val s: Subscription?) : Disposable {

    private val hasBeenCanceled = AtomicBoolean(false)

    override fun isDisposed(): Boolean = hasBeenCanceled.get()

    override fun dispose() {
        s?.cancel()
        hasBeenCanceled.set(true)
    }

}
