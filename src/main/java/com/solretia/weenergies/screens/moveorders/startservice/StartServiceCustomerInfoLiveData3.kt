/*
 * Acts as a zero-argument factory that builds a PublisherLiveData from the held view model each
 * time it is invoked.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class StartServiceCustomerInfoLiveData3(private val viewModel: BaseViewModel<*>) :
    () -> ReactiveLiveData<*> {
    /**
     * Flowable.defer calls the source at each subscription, once per subscriber, not when invoke
     * runs.
     */
    override fun invoke(): ReactiveLiveData<*> =
        PublisherLiveData(Flowable.defer(StartServiceCustomerInfoLiveSource3(viewModel)))
}
