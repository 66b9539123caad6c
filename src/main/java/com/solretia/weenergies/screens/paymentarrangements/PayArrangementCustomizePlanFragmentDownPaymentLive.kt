/*
 * Wraps the down payment text stream in a PublisherLiveData, reading it lazily through a deferred
 * Flowable.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class PayArrangementCustomizePlanFragmentDownPaymentLive(
    private val model: BaseViewModel<*>
) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        val flowable = Flowable.defer(PayArrangementCustomizePlanFragmentDownPaymentCallable(model))
        // Each invoke returns a fresh PublisherLiveData over a fresh deferred Flowable, and
        // nothing is cached between calls.
        return PublisherLiveData(flowable)
    }
}
