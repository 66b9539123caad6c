package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

/**
 * Each invoke yields a new LiveData backed by its own deferred stream.
 */
class PayArrangementCustomizePlanFragmentDownPaymentMinimumLabelLive(
    private val model: BaseViewModel<*>
) : () -> ReactiveLiveData<*> {
    // The view model stream is read only when the deferred flowable is subscribed.
    override fun invoke(): ReactiveLiveData<*> {
        // A failed model cast in call() reaches subscribers as onError, not as a throw here.
        val flowable = Flowable.defer(PayArrangementCustomizePlanFragmentDownPaymentMinimumLabelCallable(model))
        return PublisherLiveData(flowable)
    }
}
