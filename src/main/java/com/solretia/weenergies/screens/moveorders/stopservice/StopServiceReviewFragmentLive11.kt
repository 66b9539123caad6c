/*
 * Builds a new PublisherLiveData of Either<UIError, Boolean> on each invoke over
 * StopServiceViewModel.reviewMarryingStopDateCopyVisibility, through
 * StopServiceReviewFragmentLive11Callable.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class StopServiceReviewFragmentLive11(private val model: BaseViewModel<*>) :
        Function0<ReactiveLiveData<Either<UIError, Boolean>>> {

    /**
     * The callable runs once per subscription, so every new subscriber reads the property afresh
     * instead of sharing one lookup.
     */
    override fun invoke(): ReactiveLiveData<Either<UIError, Boolean>> =
            PublisherLiveData(Flowable.defer(StopServiceReviewFragmentLive11Callable(model)))
}
