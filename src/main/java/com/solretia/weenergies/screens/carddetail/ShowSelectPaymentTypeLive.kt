/*
 * Stateless function object that maps a payment-methods navigator to its showSelectPaymentType
 * publisher, returned unchanged, emitting either a UIError or Unit.
 */
package com.solretia.weenergies.screens.carddetail

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

object ShowSelectPaymentTypeLive : (PaymentMethodsViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    override fun invoke(navigator: PaymentMethodsViewModel.Navigator): Publisher<Either<UIError, Unit>> {
        return navigator.showSelectPaymentType
    }
}
