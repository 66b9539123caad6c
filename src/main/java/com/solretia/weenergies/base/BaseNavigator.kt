package com.solretia.weenergies.base

import arrow.core.Either
import com.solretia.weenergies.utils.livedata.NavigatorLiveData
import io.reactivex.Flowable
import org.reactivestreams.Publisher

abstract class BaseNavigator<N : BaseNavigator<N>> {
    /**
     * Wraps the publisher built from this navigator in a [NavigatorLiveData], deferred until subscription
     */
    fun <T> live(publisher: N.() -> Publisher<Either<UIError, T>>): NavigatorLiveData<Either<UIError, T>> {
        // The cast holds only while each subclass passes itself as N. Defer rebuilds the publisher
        // per subscription.
        return NavigatorLiveData(Flowable.defer { @Suppress("UNCHECKED_CAST") publisher(this as N) })
    }
}
