/*
 * Exposes the stop-service view model's reviewPhone string stream as reactive live data, taking
 * the model as the base type.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

internal class ReviewPhoneLive(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<Either<UIError, String>> {
    /**
     * The reviewPhone property is fetched inside defer on each subscription, not when invoke runs.
     */
    override operator fun invoke(): ReactiveLiveData<Either<UIError, String>>
            = PublisherLiveData(Flowable.defer {
        (model as StopServiceViewModel)
                .reviewPhone
    })
}
