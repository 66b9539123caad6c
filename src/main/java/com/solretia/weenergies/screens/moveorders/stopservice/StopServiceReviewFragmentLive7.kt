/*
 * Builds a new PublisherLiveData on each invoke over
 * StopServiceViewModel.reviewStopDateWithAppointment, emitting an Either of UIError or
 * StringResource, through StopServiceReviewFragmentLive7Callable.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class StopServiceReviewFragmentLive7(private val model: BaseViewModel<*>) :
        Function0<ReactiveLiveData<Either<UIError, StringResource>>> {

    /**
     * Because of defer, each subscription reruns the callable, so the model must still be a
     * StopServiceViewModel at that moment.
     */
    override fun invoke(): ReactiveLiveData<Either<UIError, StringResource>> =
            PublisherLiveData(Flowable.defer(StopServiceReviewFragmentLive7Callable(model)))
}
