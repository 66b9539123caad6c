/*
 * Provides one shared subscriber that ignores every signal. Its invoke casts that single instance
 * to any element type, which works because no method reads its argument.
 */
package com.solretia.weenergies.utils

import io.reactivex.FlowableSubscriber
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class EmptySubscriber private constructor() : FlowableSubscriber<Any> {
    /**
     * This never calls request, so under Reactive Streams rules no items ever reach onNext.
     */
    override fun onSubscribe(s: Subscription) = Unit
    override fun onNext(t: Any) = Unit
    override fun onError(t: Throwable) = Unit
    override fun onComplete() = Unit

    companion object {
        private val instance = EmptySubscriber()

        @Suppress("UNCHECKED_CAST")
        operator fun <T> invoke(): Subscriber<in T> = instance as Subscriber<in T>
    }
}
