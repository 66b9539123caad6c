/*
 * Wraps a deferred Flowable in PublisherLiveData. ReviewPublisherCallable supplies the publisher
 * from the view model as each subscription starts, rather than at construction.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class ReviewPublisherLive(private val viewModel: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        return PublisherLiveData(Flowable.defer(ReviewPublisherCallable(viewModel)))
    }
}
