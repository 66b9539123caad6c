/*
 * Turns a validated down payment into a UI result: inside the minimum-to-maximum range it yields
 * Unit, outside it a specific amount error, and a failed input a UI error.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import arrow.core.Tuple4

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelUnit

internal object MonthlyPaymentErrorMapper :

  (Either<Any, Tuple4<Double, Double, Double, Unit>>) -> Either<UIError, Unit> {

  override fun invoke(it: Either<Any, Tuple4<Double, Double, Double, Unit>>) =

    when (it) {
      is Either.Right -> {
        val (downPayment: Double, minimumPayment: Double, maximumPayment: Double) = it.b

        when {
          // The bounds are inclusive and the minimum is checked first: with minimum 50 and maximum
          // 200, a down payment of 40 gives CustomizePaAmountTooSmall(50) and 250 gives
          // CustomizePaAmountTooBig.
          downPayment < minimumPayment ->
            UIError.CustomizePaAmountTooSmall(
              minimumPayment
            ).uiModelError
          downPayment > maximumPayment ->
            UIError.CustomizePaAmountTooBig.uiModelError
          else -> uiModelUnit
        }
      }

      is Either.Left -> {
        // Only the two down-payment UIErrors reach the screen as they are; any other Left becomes
        // General.
        when (val error = it.a) {
          is UIError.CustomizePaDownPaymentTooBig,

          is UIError.CustomizePaDownPaymentTooSmall ->

            (error as UIError).uiModelError

          else -> UIError.General.uiModelError
        }
      }
    }
}
