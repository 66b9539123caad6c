/*
 * Builds a new PublisherLiveData over the outage status stream each time it is invoked as a
 * factory.
 */
package com.solretia.weenergies.screens.stormmode

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class StatusLiveData( private val model: BaseViewModel<*>) :
    () -> ReactiveLiveData<*> {
    /**
     * Defer keeps the status lookup until subscription, once per subscriber.
     */
    override fun invoke(): ReactiveLiveData<*> =
        PublisherLiveData(
            Flowable.defer(
                StatusCallable(model)
            )
        )
}
