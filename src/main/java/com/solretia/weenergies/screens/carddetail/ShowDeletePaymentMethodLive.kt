/*
 * Stateless function object that maps a payment-methods navigator to its showDeletePaymentMethod
 * publisher, returned unchanged. Each success value carries a PaymentMethodType, and failures
 * carry a UIError.
 */
package com.solretia.weenergies.screens.carddetail

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

object ShowDeletePaymentMethodLive : (PaymentMethodsViewModel.Navigator) -> Publisher<Either<UIError, PaymentMethodType>> {
    override fun invoke(navigator: PaymentMethodsViewModel.Navigator): Publisher<Either<UIError, PaymentMethodType>> {
        return navigator.showDeletePaymentMethod
    }
}
