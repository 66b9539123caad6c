/*
 * Creates a new PublisherLiveData over the bill-not-available visibility stream each time it is
 * invoked as a factory.
 */
package com.solretia.weenergies.screens.stormmode

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class BillNotAvailableLiveData( private val model: BaseViewModel<*>) :
    () -> ReactiveLiveData<*> {
    /**
     * Deferring means the view model is cast and read at subscription time.
     */
    override fun invoke(): ReactiveLiveData<*> =
        PublisherLiveData(
            Flowable.defer(
                BillNotAvailableCallable(model)
            )
        )
}
