/*
 * Turns a MakePaymentViewModel Navigator into its addPaymentMethod stream, where each emission
 * carries either Unit or a UIError, and does so as a plain function value.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.makepayment.MakePaymentViewModel.Navigator
import org.reactivestreams.Publisher

internal object AddPaymentMethodSelector : (Navigator) -> Publisher<Either<UIError, Unit>> {
override
  fun invoke(navigator: Navigator): Publisher<Either<UIError, Unit>> {
    return navigator.addPaymentMethod
  }
}
