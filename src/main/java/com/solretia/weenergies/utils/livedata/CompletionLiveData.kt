/*
 * Wraps a Completable, as an itemless Flowable, in ReactiveLiveData of Void.
 */
package com.solretia.weenergies.utils.livedata

import io.reactivex.Completable

class CompletionLiveData(publisher: Completable) : ReactiveLiveData<Void>(publisher.toFlowable()) {

    override fun createLiveDataSubscriber(): LiveDataSubscriber {
        return LiveDataSubscriber(0L)
    }

    /**
     * Casts the base result to keep this type.
     */
    override fun clear(): CompletionLiveData {
        return super.clear() as CompletionLiveData
    }
}
