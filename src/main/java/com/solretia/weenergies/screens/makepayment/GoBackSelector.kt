/*
 * Selects the Navigator's goBack stream, whose emissions carry either Unit or a UIError, as a
 * function value for navigation wiring.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.makepayment.MakePaymentViewModel.Navigator
import org.reactivestreams.Publisher

internal object GoBackSelector : (Navigator) -> Publisher<Either<UIError, Unit>> {
override
  fun invoke(navigator: Navigator): Publisher<Either<UIError, Unit>> {
    return navigator.goBack
  }
}
