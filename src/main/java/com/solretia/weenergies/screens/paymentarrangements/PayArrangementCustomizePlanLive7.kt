/*
 * Each invoke wraps a fresh deferred Flowable in a new PublisherLiveData, building its source from
 * the stored model.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class PayArrangementCustomizePlanLive7(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {


    /**
     * Flowable.defer runs the callable on every subscription, not when this LiveData is built.
     */
    override fun invoke(): ReactiveLiveData<*> = PublisherLiveData(
            Flowable.defer(PayArrangementCustomizePlanFragmentMonthlyPaymentCallable(model))
    )
}
