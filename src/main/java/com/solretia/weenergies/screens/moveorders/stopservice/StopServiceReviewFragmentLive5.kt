/*
 * Builds a new PublisherLiveData of Either<UIError, String> on each invoke over
 * StopServiceViewModel.reviewForwardingAddress, through StopServiceReviewFragmentLive5Callable.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class StopServiceReviewFragmentLive5(private val model: BaseViewModel<*>) :
        Function0<ReactiveLiveData<Either<UIError, String>>> {

    /**
     * Wrapping the callable in defer keeps construction cheap: the model is read only once someone
     * subscribes.
     */
    override fun invoke(): ReactiveLiveData<Either<UIError, String>> =
            PublisherLiveData(Flowable.defer(StopServiceReviewFragmentLive5Callable(model)))
}
