/*
 * Lifts PaymentActionStateAccountMapper over a data-layer result: a Right account becomes its
 * payment action state, and a Left DataError passes through unchanged.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.uimodels.BillPaymentActionState

internal object PaymentActionStateEitherMapper :
    (Either<DataError, Account>) -> Either<DataError, BillPaymentActionState> {

    override fun invoke(
        result: Either<DataError, Account>
    ): Either<DataError, BillPaymentActionState> {
        return result.map(PaymentActionStateAccountMapper)
    }
}
