/*
 * Builds a new PublisherLiveData of Either<UIError, String> on each invoke over
 * StopServiceViewModel.reviewPhone, through StopServiceReviewFragmentLive4Callable.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class StopServiceReviewFragmentLive4(private val model: BaseViewModel<*>) :
        Function0<ReactiveLiveData<Either<UIError, String>>> {

    /**
     * Each subscription calls the callable again, so reviewPhone is fetched separately for every
     * subscriber.
     */
    override fun invoke(): ReactiveLiveData<Either<UIError, String>> =
            PublisherLiveData(Flowable.defer(StopServiceReviewFragmentLive4Callable(model)))
}
