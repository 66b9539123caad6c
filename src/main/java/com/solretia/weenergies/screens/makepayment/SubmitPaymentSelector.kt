/*
 * Returns the Navigator's submitPayment stream, which emits PaymentParameters or a UIError, as a
 * function object that takes a Navigator for screen wiring.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.makepayment.MakePaymentViewModel.Navigator
import org.reactivestreams.Publisher

internal object SubmitPaymentSelector :
  (Navigator) -> Publisher<Either<UIError, PaymentParameters>> {
  override fun invoke(navigator: Navigator): Publisher<Either<UIError, PaymentParameters>> {
    return navigator.submitPayment
  }
}
