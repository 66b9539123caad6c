/*
 * Turns a balance result into an installment count at a fixed amount per installment, rounding up;
 * an error passes through unchanged.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError

internal class RecalculateInstallmentCountFunction(private val amount: Double) :
    (Either<DataError, Double>) -> Either<DataError, Int> {
    /**
     * Right(250.0) with amount 100.0 gives Right(3), since 2.5 rounds up.
     */
    override fun invoke(tigaBalance: Either<DataError, Double>): Either<DataError, Int> =
        tigaBalance.map(RecalculateInstallmentCountAmountFunction(amount))
}
