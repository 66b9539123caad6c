/*
 * Produces a new PublisherLiveData over the billings-and-payments visibility stream each time the
 * factory is invoked.
 */
package com.solretia.weenergies.screens.stormmode

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class BillingsVisibilityLiveData(private val model: BaseViewModel<*>) :
    () -> ReactiveLiveData<*> {
    /**
     * The property is looked up only when the deferred Flowable is subscribed to.
     */
    override fun invoke(): ReactiveLiveData<*> =
        PublisherLiveData(
            Flowable.defer(
                BillingsVisibilityCallable(model)
            )
        )
}
