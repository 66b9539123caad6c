/*
 * Returns the Navigator's showCashOnlyACHBlockedPayment stream, whose emissions carry only Unit as
 * a signal or a UIError, as a function object that takes a Navigator.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.makepayment.MakePaymentViewModel.Navigator
import org.reactivestreams.Publisher

internal object CashOnlyAchBlockedSelector : (Navigator) -> Publisher<Either<UIError, Unit>> {
override
  fun invoke(navigator: Navigator): Publisher<Either<UIError, Unit>> {
    return navigator.showCashOnlyACHBlockedPayment
  }
}
