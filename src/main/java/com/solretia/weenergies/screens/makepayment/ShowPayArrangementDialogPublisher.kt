/*
 * Selects the showPayArrangementDialog publisher from a SetPaymentAmountViewModel.Navigator, as a
 * function object.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import org.reactivestreams.Publisher

internal object ShowPayArrangementDialogPublisher :
    (SetPaymentAmountViewModel.Navigator) -> Publisher<Either<UIError, Unit>> {
    /**
     * Unit results carry no data.
     */
    override fun invoke(navigator: SetPaymentAmountViewModel.Navigator) = navigator.showPayArrangementDialog
}
