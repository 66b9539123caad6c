/*
 * Wraps an Observable as ReactiveLiveData via a Flowable with LATEST backpressure, which keeps
 * only the newest item when downstream lags.
 */
package com.solretia.weenergies.utils.livedata

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable

class ObservableLiveData<T : Any>(publisher: Observable<T>): ReactiveLiveData<T>(publisher.toFlowable(BackpressureStrategy.LATEST)) {

    override fun createLiveDataSubscriber(): LiveDataSubscriber {
        return LiveDataSubscriber(Long.MAX_VALUE)
    }

    override fun clear(): ObservableLiveData<T> {
        return super.clear() as ObservableLiveData<T>
    }
}
