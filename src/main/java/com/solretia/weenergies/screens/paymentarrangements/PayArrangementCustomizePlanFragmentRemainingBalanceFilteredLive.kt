/*
 * Exposes the filtered remaining balance stream as ReactiveLiveData by wrapping a deferred
 * Flowable in a PublisherLiveData.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class PayArrangementCustomizePlanFragmentRemainingBalanceFilteredLive(
    private val model: BaseViewModel<*>
) : () -> ReactiveLiveData<*> {
    override fun invoke(): ReactiveLiveData<*> {
        // Deferral postpones the cast and property read to subscription time and repeats them for
        // each new subscriber.
        val flowable = Flowable.defer(PayArrangementCustomizePlanFragmentRemainingBalanceFilteredCallable(model))
        return PublisherLiveData(flowable)
    }
}
