package com.solretia.weenergies.utils.livedata

import io.reactivex.Single

/**
 * A [ReactiveLiveData] whose values are published by a [Single].
 */
class SingleLiveData<T : Any>(
    publisher: Single<T>
) : ReactiveLiveData<T>(publisher.toFlowable()) {

    /**
     * A Single emits at most one item, so every emission is marked as the last.
     */
    override fun createLiveDataSubscriber(): LiveDataSubscriber
        = LiveDataSubscriber(requestSize = 1L)

    override fun clear(): SingleLiveData<T> = super.clear() as SingleLiveData<T>
}
