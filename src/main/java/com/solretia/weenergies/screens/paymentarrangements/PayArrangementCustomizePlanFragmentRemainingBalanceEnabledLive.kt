/*
 * Turns the remaining balance enabled flag stream into a ReactiveLiveData via a deferred Flowable.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class PayArrangementCustomizePlanFragmentRemainingBalanceEnabledLive(
    private val model: BaseViewModel<*>
) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        // Nothing touches the view model until subscription, when defer calls the callable, which
        // casts the model and reads its flag stream.
        val flowable = Flowable.defer(PayArrangementCustomizePlanFragmentRemainingBalanceEnabledCallable(model))
        return PublisherLiveData(flowable)
    }
}
