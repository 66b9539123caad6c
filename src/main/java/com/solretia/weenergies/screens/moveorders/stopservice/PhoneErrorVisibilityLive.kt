/*
 * Publishes the stop-service view model's phoneErrorVisibility flags as reactive live data, each
 * wrapped in an Either with UIError.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

internal class PhoneErrorVisibilityLive(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<Either<UIError, Boolean>> {
    /**
     * Defer postpones the model cast until subscription and repeats it for every subscriber. A
     * mismatched model reaches subscribers as an error signal.
     */
    override operator fun invoke(): ReactiveLiveData<Either<UIError, Boolean>>
            = PublisherLiveData(Flowable.defer {
        (model as StopServiceViewModel)
                .phoneErrorVisibility
    })
}
