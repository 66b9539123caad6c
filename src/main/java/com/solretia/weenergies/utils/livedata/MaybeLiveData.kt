/*
 * Wraps a Maybe, converted to a Flowable of at most one item, as ReactiveLiveData.
 */
package com.solretia.weenergies.utils.livedata

import io.reactivex.Maybe

class MaybeLiveData<T : Any>(publisher: Maybe<T>) : ReactiveLiveData<T>(publisher.toFlowable()) {

    override fun createLiveDataSubscriber(): LiveDataSubscriber {
        return LiveDataSubscriber(0L)
    }

    /**
     * Keeps the subtype for chaining.
     */
    override fun clear(): MaybeLiveData<T> {
        return super.clear() as MaybeLiveData<T>
    }
}
