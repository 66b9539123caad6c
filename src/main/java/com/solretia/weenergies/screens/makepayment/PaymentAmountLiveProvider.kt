/*
 * Builds a ReactiveLiveData for the payment amount item by deferring to
 * PaymentAmountPublisherCallable, which reads paymentItemAmount from the supplied view model.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.utils.livedata.PublisherLiveData
import com.solretia.weenergies.utils.livedata.ReactiveLiveData
import io.reactivex.Flowable

class PaymentAmountLiveProvider(
  private val viewModel: BaseViewModel<*>
) : () -> ReactiveLiveData<Either<UIError, PaymentItem>> {
  override fun invoke(): ReactiveLiveData<Either<UIError, PaymentItem>> {
    // Flowable.defer waits until subscription to call the callable, so each subscriber gets the
    // publisher that the view model exposes at that moment.
    return PublisherLiveData(Flowable.defer(PaymentAmountPublisherCallable(viewModel)))
  }
}
