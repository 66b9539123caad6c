/*
 * Each invoke returns a new PublisherLiveData over a Flowable deferred to
 * PayArrangementCustomizePlanLive9Callable, which yields the model's monthlyPaymentIsEnabled
 * publisher.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class PayArrangementCustomizePlanLive9(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {


    /**
     * Deferral moves the cast and lookup to subscription time.
     */
    override fun invoke(): ReactiveLiveData<*> = PublisherLiveData(
            Flowable.defer(PayArrangementCustomizePlanLive9Callable(model))
    )
}
