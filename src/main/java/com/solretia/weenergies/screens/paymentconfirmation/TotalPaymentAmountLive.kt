/*
 * Exposes the total payment amount text stream as LiveData that the confirmation screen can
 * observe.
 */
package com.solretia.weenergies.screens.paymentconfirmation

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData

import io.reactivex.Flowable

class TotalPaymentAmountLive(private val viewModel: BaseViewModel<*>) : Function0<ReactiveLiveData<*>> {
  override operator fun invoke(): ReactiveLiveData<*> {
    // The callable runs once for each subscription, so totalPaymentAmount is not read when
    // invoke() runs.
    val value = Flowable.defer(TotalPaymentAmountCallable(viewModel))
    return PublisherLiveData(value)
  }
}
