package com.solretia.weenergies.utils.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.solretia.weenergies.appKodein
import io.reactivex.Scheduler
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * A LiveData whose values are published by a [Publisher].
 *
 * Instances subscribe to the publisher when their [onActive] method gets called. Once a final
 * value has been published, the subscription is cancelled and the owned observers are removed
 * when the [onInactive] method gets called.
 */
sealed class ReactiveLiveData<T : Any> protected constructor(
    private val publisher: Publisher<T>
) : LiveData<PublishedData<T>>() {

    // Keeps track of [LifecycleObserver]s by their [LifecycleOwner] in order
    // to remove observers who have the same [LifecycleOwner].
    private val owners = mutableMapOf<LifecycleOwner, MutableSet<Observer<in PublishedData<T>>>>()

    // Current subscription to this live data.
    private val subscriber = AtomicReference<LiveDataSubscriber?>()

    // Internal processor to convert data published by the publisher. Allows serializing of
    // subscriber output and control when it shifts to the UI thread.
    private val valuePublisher = PublishProcessor
        .create<PublishedData<T>>()
        .toSerialized()

    /**
     * Set once a final value has been applied. While true, onActive no longer subscribes and
     * onInactive tears everything down. Only clear() resets it.
     */
    private var isFinalized = false

    init {
        // Buffering keeps values that arrive before the UI thread catches up. observeOn moves
        // every assignment of value onto uiScheduler, since LiveData.setValue must run on the main
        // thread.
        valuePublisher
            .onBackpressureBuffer()
            .observeOn(uiScheduler)
            .subscribe { setPublishedValue(it) }
    }

    /**
     * Called when there is at least one observer actively observing this live data.
     * Resumes emissions from the publisher by creating a new [LiveDataSubscriber].
     */
    override fun onActive() {
        if (!isFinalized) {
            val subscriber = createLiveDataSubscriber()
            // Only one subscriber is kept at a time. If one is already stored, the newly created
            // subscriber is dropped without subscribing.
            if (this.subscriber.compareAndSet(null, subscriber)
                && this.subscriber.get() == subscriber
            ) {
                // If this is the only thread attempting to set a value, we should be safe.
                this.subscriber.set(subscriber)
                publisher.subscribe(subscriber)
            }
        }
    }

    /**
     * Called when all observers are inactive. Once a final value has been published, cancels this
     * live data's subscription and removes the owned observers.
     */
    override fun onInactive() {
        // Before a final value, going inactive leaves the upstream running. A later onActive then
        // finds the stored subscriber and does not subscribe again.
        if (isFinalized) {
            cancelSubscription()
            removeOwnedObservers()
        }
    }

    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in PublishedData<T>>
    ) {
        // Synchronize so this is the only thread that is calling [super.observe]. [super.removeObservers]
        // etc. can still be directly called from anywhere if we have no control over that; we've
        // taken the best precaution we can at this point.
        synchronized(this) {
            // An observer already registered for this owner is skipped, so the same pair never
            // reaches super.observe twice.
            val set = owners.getOrPut(owner) { mutableSetOf() }
            if (!set.contains(observer)) {
                set.add(observer)
                super.observe(owner, observer)
            }
        }
    }

    override fun removeObservers(owner: LifecycleOwner) {
        synchronized(this) {
            owners.remove(owner)
            super.removeObservers(owner)
        }
    }

    /**
     * Removes the observer from every owner's set and drops owners left with none, so owners only
     * lists lifecycles that still hold observers.
     */
    override fun removeObserver(observer: Observer<in PublishedData<T>>) {
        super.removeObserver(observer)
        synchronized(this) {
            val iterator = owners.iterator()
            while (iterator.hasNext()) {
                iterator.next().value.apply {
                    remove(observer)
                    if (isEmpty()) {
                        iterator.remove()
                    }
                }
            }
        }
    }

    /**
     * Clears all data associated with this instance, cancels its subscription to the [publisher],
     * and removes all observers so this instance can be reused.
     */
    open fun clear(): ReactiveLiveData<T> {
        cancelSubscription()
        removeOwnedObservers()
        // Resetting this lets the next onActive subscribe to the publisher again, because
        // cancelSubscription has already cleared the stored subscriber.
        isFinalized = false
        value = null
        return this
    }

    protected abstract fun createLiveDataSubscriber(): LiveDataSubscriber

    protected fun cancelSubscription() {
        subscriber.getAndSet(null)?.cancelSubscription()
    }

    /**
     * Completion carries no value, so it leaves the current value as it is but may still finalize.
     * Once finalized, later values are ignored until clear().
     */
    private fun setPublishedValue(value: PublishedData<T>) {
        if (!isFinalized) {
            when (value) {
                is PublishedDataEmission<*>,
                is PublishedNoDataEmission,
                is PublishedDataError -> this.value = value
                is PublishedDataCompleted -> { /* No-op */
                }
            }
            if (!isFinalized) {
                isFinalized = value.isFinal
            }
        }
    }

    private fun removeOwnedObservers() {
        synchronized(this) {
            // Copy the owners so they can be cleared before their observers are removed.
            val ownedObservers = owners.toMap()
            owners.clear()
            ownedObservers.forEach { (owner, _) ->
                super.removeObservers(owner)
            }
        }
    }

    /**
     * Holds the upstream Subscription. requestSize is the number of items requested up front. A
     * requestSize of 1 or less marks each emission as the last.
     */
    protected inner class LiveDataSubscriber(
        private val requestSize: Long
    ) : AtomicReference<Subscription>(), Subscriber<T> {

        override fun onSubscribe(s: Subscription) {
            // Only the first Subscription is kept; any later one is cancelled.
            if (compareAndSet(null, s)) {
                // At least one item is always requested, e.g. a requestSize of 0 still requests 1.
                s.request(max(requestSize, 1L))
            } else {
                s.cancel()
            }
        }

        /**
         * Publishes a new value to the [LiveData] [getValue] with an onNext UI thread [Observer].
         */
        override fun onNext(t: T) {
            valuePublisher.onNext(
                PublishedDataEmission(value = t, isFinal = requestSize <= 1L)
            )
        }

        override fun onError(ex: Throwable) {
            valuePublisher.onNext(PublishedDataError(ex))
        }

        override fun onComplete() {
            valuePublisher.onNext(
                if (requestSize != 0L) {
                    PublishedDataCompleted
                } else {
                    PublishedNoDataEmission
                } as PublishedData<T>
            )
        }

        /**
         * Cancels this subscription.
         */
        internal fun cancelSubscription() {
            this.get()?.cancel()
        }
    }

    companion object {
        /**
         * Looked up from appKodein on every access rather than cached.
         */
        val uiScheduler: Scheduler
            get() = appKodein.direct.instance("UI_SCHEDULER")
    }
}
