/*
 * Checks a (down payment, minimum, maximum) triple and returns Unit when the amount lies inside
 * the bounds, or a specific UI error when it does not.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelUnit
import com.solretia.weenergies.datastore.DataError

class DownPaymentErrorMapper : (Either<DataError, Triple<Double, Double, Double>>) -> Either<UIError, Unit> {
    override fun invoke(it: Either<DataError, Triple<Double, Double, Double>>): Either<UIError, Unit> = when (it) {
        is Either.Right -> {
            val (downPayment, minimumDownPayment, maximumDownPayment) = it.b
            // Both bounds are inclusive: with a range of 50.0 to 100.0, both 50.0 and 100.0 pass.
            // The minimum is tested first, so if the minimum exceeds the maximum, a low amount is
            // reported as too small.
            when {
                downPayment < minimumDownPayment -> getUiModelError(UIError.CustomizePaDownPaymentTooSmall)
                downPayment > maximumDownPayment -> getUiModelError(UIError.CustomizePaDownPaymentTooBig)
                else -> getUiModelUnit()
            }
        }
        // Every data error is shown as a general one here
        is Either.Left -> getUiModelError(UIError.General)
    }
}
