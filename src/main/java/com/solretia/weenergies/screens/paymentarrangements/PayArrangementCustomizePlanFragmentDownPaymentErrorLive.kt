/*
 * Builds a ReactiveLiveData that relays the down payment error stream through a deferred Flowable.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class PayArrangementCustomizePlanFragmentDownPaymentErrorLive(
    private val model: BaseViewModel<*>
) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        // defer runs the callable at each subscription, so the cast and the property read wait
        // until something subscribes, not this call.
        val flowable = Flowable.defer(PayArrangementCustomizePlanFragmentDownPaymentErrorCallable(model))
        return PublisherLiveData(flowable)
    }
}
