/*
 * Wraps a deferred Flowable in PublisherLiveData, so the startTimeFrame publisher is read from the
 * view model only when a subscription starts, once per subscription.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class StartTimeFrameLive(private val viewModel: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        return PublisherLiveData(Flowable.defer(StartTimeFrameCallable(viewModel)))
    }
}
