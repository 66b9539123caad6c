/*
 * Creates a new PublisherLiveData over the outage card stream each time it is invoked as a
 * factory.
 */
package com.solretia.weenergies.screens.stormmode

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class OutageCardLiveData( private val model: BaseViewModel<*>) :
    () -> ReactiveLiveData<*> {
    /**
     * The view model is read only when the deferred Flowable gets a subscriber.
     */
    override fun invoke(): ReactiveLiveData<*> =
        PublisherLiveData(
            Flowable.defer(
                OutageCardCallable(model)
            )
        )
}
