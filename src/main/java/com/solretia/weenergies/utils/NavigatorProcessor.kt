/*
 * Multicasts values through an inner PublishProcessor while keeping the latest one to replay to
 * new subscribers. Upstream signals enter through a serialized view of that processor, and each
 * subscriber is wrapped in a CancellationSubscriber given handleCancellation as its callback. The
 * subscriber count and the stored value are changed only under synchronized(this). subscribeActual
 * bumps the count before replaying, so the replay check sees the new subscriber.
 */
package com.solretia.weenergies.utils

import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Navigator FlowableProcessor
 *
 * - Values passed to [onNext] are only forwarded while someone is subscribed
 * - The latest value passed to [onNext] is replayed to each new subscriber
 * - The stored value is cleared when the last subscriber cancels
 */

class NavigatorProcessor<T> private constructor() : FlowableProcessor<T>() {
    private var subscriptionCount = 0

    /**
     * Set on every onNext, even with no subscribers, and cleared only when the count drops to
     * zero. So if A subscribes and cancels, then onNext(x) arrives, x is stored but not forwarded,
     * and the next subscriber B still receives x.
     */
    private var latestValue: T? = null

    private val unicastProcessor: PublishProcessor<T> = PublishProcessor.create()
    /**
     * Serialized so that concurrent onNext, onError and onComplete calls reach the
     * PublishProcessor one at a time, while subscribers attach to the unwrapped processor.
     */
    private val serializedProcessor: FlowableProcessor<T> = unicastProcessor.toSerialized()

    companion object {
        fun <T> create(): NavigatorProcessor<T> = NavigatorProcessor()
    }

    override fun subscribeActual(s: Subscriber<in T>) {
        CancellationSubscriber(s, ::handleCancellation).also { subscriber ->
            handleSubscribe()
            unicastProcessor.subscribe(subscriber)
            emitNonNullValue(subscriber)
        }
    }

    override fun onSubscribe(s: Subscription) {
        serializedProcessor.onSubscribe(s)
    }

    override fun onNext(t: T) {
        if (mustCallOnNext(t))
            serializedProcessor.onNext(t)
    }

    override fun onComplete() {
        serializedProcessor.onComplete()
    }

    override fun onError(t: Throwable) {
        serializedProcessor.onError(t)
    }

    override fun hasThrowable(): Boolean = serializedProcessor.hasThrowable()

    override fun hasSubscribers(): Boolean = serializedProcessor.hasSubscribers()

    override fun getThrowable(): Throwable? = serializedProcessor.throwable

    override fun hasComplete(): Boolean = serializedProcessor.hasComplete()

    /**
     * Reads the local counter, whereas hasSubscribers asks the PublishProcessor.
     */
    fun hasSubscriptions(): Boolean = subscriptionCount > 0

    private fun handleSubscribe() {
        synchronized(this) { subscriptionCount++ }
    }

    private fun emitNonNullValue(newSubscriber: Subscriber<in T>) {
        // Make it accessible during the subscription only
        val emitterValue: T? = synchronized(this) {
            if (subscriptionCount > 0)
                latestValue
            else null
        }

        emitterValue?.let { newSubscriber.onNext(it) }
    }

    internal fun handleCancellation() {
        synchronized(this) {
            subscriptionCount--
            if (subscriptionCount == 0)
                latestValue = null
        }
    }

    private fun mustCallOnNext(t: T): Boolean {
        synchronized(this) {
            latestValue = t
            return subscriptionCount != 0
        }
    }
}
