/*
 * Builds a new PublisherLiveData on each invoke over StopServiceViewModel.reviewStopDate, emitting
 * an Either of UIError or StringResource, through StopServiceReviewFragmentLive6Callable.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class StopServiceReviewFragmentLive6(private val model: BaseViewModel<*>) :
        Function0<ReactiveLiveData<Either<UIError, StringResource>>> {

    /**
     * Flowable.defer invokes the callable per subscriber, so the cast and the read never happen at
     * construction time.
     */
    override fun invoke(): ReactiveLiveData<Either<UIError, StringResource>> =
            PublisherLiveData(Flowable.defer(StopServiceReviewFragmentLive6Callable(model)))
}
