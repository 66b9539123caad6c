/*
 * Builds a new PublisherLiveData on each invoke over
 * StopServiceViewModel.reviewAccessInstructions, whose values are an Either of UIError or
 * StringResource, through StopServiceReviewFragmentLive10Callable.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class StopServiceReviewFragmentLive10(private val model: BaseViewModel<*>) :
        Function0<ReactiveLiveData<Either<UIError, StringResource>>> {

    /**
     * Deferring leaves the model untouched until subscription, and each new subscriber triggers a
     * fresh call to the callable.
     */
    override fun invoke(): ReactiveLiveData<Either<UIError, StringResource>> =
            PublisherLiveData(Flowable.defer(StopServiceReviewFragmentLive10Callable(model)))
}
