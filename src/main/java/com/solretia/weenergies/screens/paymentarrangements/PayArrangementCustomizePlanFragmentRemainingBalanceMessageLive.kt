/*
 * Produces a ReactiveLiveData fed by the remaining balance message stream, which is looked up
 * lazily through a deferred Flowable.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class PayArrangementCustomizePlanFragmentRemainingBalanceMessageLive(
    private val model: BaseViewModel<*>
) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        val flowable = Flowable.defer(PayArrangementCustomizePlanFragmentRemainingBalanceMessageCallable(model))
        // Each invoke returns a new PublisherLiveData, and no instance is cached between calls.
        return PublisherLiveData(flowable)
    }
}
