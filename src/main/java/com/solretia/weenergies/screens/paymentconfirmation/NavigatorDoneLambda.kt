/*
 * Stateless function object that selects the done publisher from a Navigator, which emits either a
 * UIError or Unit.
 */
package com.solretia.weenergies.screens.paymentconfirmation

import arrow.core.Either

import com.solretia.weenergies.base.UIError

import org.reactivestreams.Publisher

internal object NavigatorDoneLambda : Function1<PaymentConfirmationViewModel.Navigator, Publisher<Either<UIError, Unit>>> {
    override operator fun invoke(live: PaymentConfirmationViewModel.Navigator): Publisher<Either<UIError, Unit>> = live.done
}
