/*
 * Exposes the stop-service view model's displayMailingAddress stream, holding a string resource or
 * a UI error, as reactive live data. The source property is looked up only when the Flowable is
 * subscribed.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

internal class DisplayMailingAddressLive(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<Either<UIError, StringResource>> {
    /**
     * Flowable.defer runs the cast and the property read again for each subscription. If the model
     * is not a StopServiceViewModel, the failure reaches subscribers as onError instead of being
     * thrown here.
     */
    override operator fun invoke(): ReactiveLiveData<Either<UIError, StringResource>>
            = PublisherLiveData(Flowable.defer {
        (model as StopServiceViewModel)
                .displayMailingAddress
    })
}
