/*
 * Builds a new PublisherLiveData over StopServiceViewModel.name on each invoke, looking the stream
 * up lazily through StopServiceReviewFragmentLive1Callable.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class StopServiceReviewFragmentLive1(private val model: BaseViewModel<*>) :
        Function0<ReactiveLiveData<Either<UIError, String>>> {

    /**
     * Flowable.defer calls the callable once per subscription, so the cast and the property read
     * wait until something subscribes.
     */
    override fun invoke(): ReactiveLiveData<Either<UIError, String>> =
            PublisherLiveData(Flowable.defer(StopServiceReviewFragmentLive1Callable(model)))
}
