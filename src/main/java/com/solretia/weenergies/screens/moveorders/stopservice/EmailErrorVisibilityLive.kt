/*
 * Turns the stop-service view model's emailErrorVisibility flag stream into reactive live data.
 * The property is read only when the Flowable is subscribed.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

internal class EmailErrorVisibilityLive(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<Either<UIError, Boolean>> {
    /**
     * The cast runs inside defer, so a model of the wrong type surfaces as a stream error when
     * subscribed.
     */
    override operator fun invoke(): ReactiveLiveData<Either<UIError, Boolean>>
            = PublisherLiveData(Flowable.defer {
        (model as StopServiceViewModel)
                .emailErrorVisibility
    })
}
