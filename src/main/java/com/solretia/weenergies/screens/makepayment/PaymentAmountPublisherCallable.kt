/*
 * Callable used with Flowable.defer that yields the view model's paymentItemAmount publisher when
 * a subscription happens.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.BaseViewModel
import com.solretia.weenergies.base.UIError
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

class PaymentAmountPublisherCallable(
  private val viewModel: BaseViewModel<*>
) : Callable<Publisher<out Either<UIError, PaymentItem>>> {
  override fun call(): Publisher<out Either<UIError, PaymentItem>> {
    // The view model must be a MakePaymentViewModel, because any other BaseViewModel makes this
    // cast throw ClassCastException.
    return (viewModel as MakePaymentViewModel).paymentItemAmount
  }
}
