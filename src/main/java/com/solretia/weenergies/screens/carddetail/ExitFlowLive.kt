/*
 * Stateless function object that maps a payment-methods navigator to its exitFlow publisher,
 * returned unchanged, emitting either a UIError or a String.
 */
package com.solretia.weenergies.screens.carddetail

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

object ExitFlowLive : (PaymentMethodsViewModel.Navigator) -> Publisher<Either<UIError, String>> {
    override fun invoke(navigator: PaymentMethodsViewModel.Navigator): Publisher<Either<UIError, String>> {
        return navigator.exitFlow
    }
}
