/*
 * Returns the Navigator's selectPaymentMethod stream, which emits UISelectPaymentMethodParameters
 * or a UIError, as a function object that takes a Navigator for screen wiring.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.makepayment.MakePaymentViewModel.Navigator
import org.reactivestreams.Publisher

internal object PaymentMethodSelector :
  (Navigator) -> Publisher<Either<UIError, UISelectPaymentMethodParameters>> {
  override fun invoke(
    navigator: Navigator
  ): Publisher<Either<UIError, UISelectPaymentMethodParameters>> {
    return navigator.selectPaymentMethod
  }
}
