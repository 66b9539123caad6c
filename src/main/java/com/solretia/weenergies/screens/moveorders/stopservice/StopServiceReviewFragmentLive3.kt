/*
 * Builds a new PublisherLiveData of Either<UIError, String> on each invoke over
 * StopServiceViewModel.reviewEmail, through StopServiceReviewFragmentLive3Callable.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class StopServiceReviewFragmentLive3(private val model: BaseViewModel<*>) :
        Function0<ReactiveLiveData<Either<UIError, String>>> {

    /**
     * Nothing touches the model until subscription, because defer runs the callable only when a
     * subscriber arrives.
     */
    override fun invoke(): ReactiveLiveData<Either<UIError, String>> =
            PublisherLiveData(Flowable.defer(StopServiceReviewFragmentLive3Callable(model)))
}
