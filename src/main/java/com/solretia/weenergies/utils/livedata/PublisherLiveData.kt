/*
 * Open ReactiveLiveData over any Publisher, building its subscriber with Long.MAX_VALUE;
 * NavigatorLiveData extends it.
 */
package com.solretia.weenergies.utils.livedata

import org.reactivestreams.Publisher

open class PublisherLiveData<T : Any>(publisher: Publisher<T>): ReactiveLiveData<T>(publisher) {

    override fun createLiveDataSubscriber(): LiveDataSubscriber {
        return LiveDataSubscriber(Long.MAX_VALUE)
    }

    /**
     * Subclasses override this cast in turn.
     */
    override fun clear(): PublisherLiveData<T> {
        return super.clear() as PublisherLiveData<T>
    }
}
