/*
 * Builds a new PublisherLiveData on each invoke over StopServiceViewModel.reviewAccountAddress,
 * emitting an Either of UIError or StringResource, through StopServiceReviewFragmentLive2Callable.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class StopServiceReviewFragmentLive2(private val model: BaseViewModel<*>) :
        Function0<ReactiveLiveData<Either<UIError, StringResource>>> {

    /**
     * Flowable.defer moves the cast and the property read to subscription time and repeats them
     * for each subscriber.
     */
    override fun invoke(): ReactiveLiveData<Either<UIError, StringResource>> =
            PublisherLiveData(Flowable.defer(StopServiceReviewFragmentLive2Callable(model)))
}
