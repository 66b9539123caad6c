/*
 * Each invoke returns a new SingleLiveData over a Single deferred to
 * PayArrangementCustomizePlanLiveSingle1Callable, which yields the model's accountBalance source.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import com.solretia.weenergies.utils.livedata.SingleLiveData
import io.reactivex.Single

class PayArrangementCustomizePlanLiveSingle1(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {


    /**
     * Single.defer calls the callable per subscriber, not at construction.
     */
    override fun invoke(): ReactiveLiveData<*> = SingleLiveData(
            Single.defer(PayArrangementCustomizePlanLiveSingle1Callable(model))
    )
}
