/*
 * Bridges the stop-service view model's name stream to reactive live data. The model is held as
 * the general base type and cast only when the stream is subscribed.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

internal class NameLive(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<Either<UIError, String>> {
    /**
     * A model of another type yields onError rather than an exception thrown from invoke.
     */
    override operator fun invoke(): ReactiveLiveData<Either<UIError, String>>
            = PublisherLiveData(Flowable.defer {
        (model as StopServiceViewModel)
                .name
    })
}
