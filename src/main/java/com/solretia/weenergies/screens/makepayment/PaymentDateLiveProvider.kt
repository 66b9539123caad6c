package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class PaymentDateLiveProvider(
  private val viewModel: BaseViewModel<*>
) : () -> ReactiveLiveData<*> {
  override fun invoke(): ReactiveLiveData<*> {
    // Each subscriber gets the date stream that the view model holds when it subscribes.
    return PublisherLiveData(Flowable.defer(PaymentDatePublisherCallable(viewModel)))
  }
}
