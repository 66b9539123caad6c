/*
 * Wraps the select custom plan button enabled stream in a PublisherLiveData, fetching it through a
 * deferred Flowable.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class PayArrangementCustomizePlanFragmentSelectCustomPlanButtonIsEnabledLive(
    private val model: BaseViewModel<*>
) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        // defer calls the callable only at subscription, so building this object neither casts the
        // model nor reads its stream.
        val flowable = Flowable.defer(PayArrangementCustomizePlanFragmentSelectCustomPlanButtonIsEnabledCallable(model))
        return PublisherLiveData(flowable)
    }
}
