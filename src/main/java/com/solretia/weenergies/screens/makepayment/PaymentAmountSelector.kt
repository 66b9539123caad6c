/*
 * Returns the Navigator's selectPaymentAmount stream, which emits a LaunchPaymentAmountUiModel or
 * a UIError, wherever code expects a function from Navigator to publisher.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.makepayment.MakePaymentViewModel.Navigator
import org.reactivestreams.Publisher

internal object PaymentAmountSelector :
  (Navigator) -> Publisher<Either<UIError, LaunchPaymentAmountUiModel>> {
  override fun invoke(navigator: Navigator): Publisher<Either<UIError, LaunchPaymentAmountUiModel>> {
    return navigator.selectPaymentAmount
  }
}
