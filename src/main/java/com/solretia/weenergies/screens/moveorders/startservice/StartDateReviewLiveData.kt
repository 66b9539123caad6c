/*
 * Delivers startDateReview from a StartServiceViewModel as a PublisherLiveData each time this
 * no-argument function is invoked.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable
import java.util.concurrent.Callable

class StartDateReviewLiveData(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {

    /**
     * Deferring keeps invoke free of model access; the cast and the read happen once per
     * subscriber.
     */
    override fun invoke() = PublisherLiveData(Flowable
        .defer(Callable {
            (model as StartServiceViewModel).startDateReview
        })) as ReactiveLiveData<*>
}
