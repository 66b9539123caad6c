/*
 * Selects the saveAmount publisher from a SetPaymentAmountViewModel.Navigator, as a function
 * object.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

internal object SaveAmountPublisher :
    (SetPaymentAmountViewModel.Navigator) -> Publisher<Either<UIError, Pair<Float, String>>> {
    /**
     * Successes carry a Float paired with a String.
     */
    override fun invoke(navigator: SetPaymentAmountViewModel.Navigator) = navigator.saveAmount
}
