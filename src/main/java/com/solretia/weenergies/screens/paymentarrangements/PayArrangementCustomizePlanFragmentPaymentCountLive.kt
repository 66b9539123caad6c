/*
 * Creates a ReactiveLiveData over the payment count stream, reaching the view model through a
 * deferred Flowable.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class PayArrangementCustomizePlanFragmentPaymentCountLive(
    private val model: BaseViewModel<*>
) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        // defer invokes the callable per subscriber, so every subscription repeats the cast and
        // reads the property again.
        val flowable = Flowable.defer(PayArrangementCustomizePlanFragmentPaymentCountCallable(model))
        return PublisherLiveData(flowable)
    }
}
