/*
 * Wraps the addressVisibility stream in a PublisherLiveData, and waits until the Flowable is
 * subscribed before looking anything up on the view model.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class AddressVisibilityLiveData(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        // defer calls AddressVisibilityCallable again for every subscriber, so nothing is read
        // from model here.
        val flowable = Flowable.defer(AddressVisibilityCallable(model))
        return PublisherLiveData(flowable)
    }
}
