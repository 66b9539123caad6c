/*
 * Wraps the stop-service view model's email text stream, or its UI error, in reactive live data.
 * Each call to invoke builds a fresh deferred source.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

internal class EmailLive(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<Either<UIError, String>> {
    /**
     * Every subscription runs the cast again and reads email anew.
     */
    override operator fun invoke(): ReactiveLiveData<Either<UIError, String>>
            = PublisherLiveData(Flowable.defer {
        (model as StopServiceViewModel)
                .email
    })
}
