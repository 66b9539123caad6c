/*
 * Selects the Navigator's showScheduledPaymentConfirmation stream, whose emissions carry either
 * Unit as a signal or a UIError, as a reusable function object.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.screens.makepayment.MakePaymentViewModel.Navigator
import org.reactivestreams.Publisher

internal object ScheduledPaymentConfirmationSelector : (Navigator) -> Publisher<Either<UIError, Unit>> {
override
  fun invoke(navigator: Navigator): Publisher<Either<UIError, Unit>> {
    return navigator.showScheduledPaymentConfirmation
  }
}
