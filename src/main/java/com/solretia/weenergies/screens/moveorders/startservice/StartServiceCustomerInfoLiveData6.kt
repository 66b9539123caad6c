/*
 * Acts as a factory for a PublisherLiveData over the view model's accountHolderErrorVisibility,
 * read through StartServiceCustomerInfoLiveSource6.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class StartServiceCustomerInfoLiveData6(private val viewModel: BaseViewModel<*>) :
    () -> ReactiveLiveData<*> {
    /**
     * defer runs the cast and read per subscription, so a wrong view model type reaches
     * subscribers as an error.
     */
    override fun invoke(): ReactiveLiveData<*> =
        PublisherLiveData(Flowable.defer(StartServiceCustomerInfoLiveSource6(viewModel)))
}
