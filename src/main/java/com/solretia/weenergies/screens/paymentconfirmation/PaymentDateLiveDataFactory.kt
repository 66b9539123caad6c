package com.solretia.weenergies.screens.paymentconfirmation

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

// Defers reading the view model's stream until the live data subscribes.
class PaymentDateLiveDataFactory(private val model: BaseViewModel<*>) : () -> ReactiveLiveData<*> {

    /**
     * Flowable.defer calls the callable once per subscriber, and delivers a failed cast as
     * onError.
     */
    override fun invoke() = PublisherLiveData(Flowable.defer(PaymentDatePublisherCallable(model)))
}
