/*
 * Passes the enabled state of the next-form button, as emitted by the stop-service view model, to
 * observers through reactive live data built on a deferred Flowable.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

internal class NextFormButtonEnabledLive(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<Either<UIError, Boolean>> {
    /**
     * Deferral keeps the cast and the property read out of invoke itself.
     */
    override operator fun invoke(): ReactiveLiveData<Either<UIError, Boolean>>
            = PublisherLiveData(Flowable.defer {
        (model as StopServiceViewModel)
                .nextFormButtonEnabled
    })
}
