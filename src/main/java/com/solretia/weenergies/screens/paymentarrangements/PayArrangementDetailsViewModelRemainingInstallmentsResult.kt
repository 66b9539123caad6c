/*
 * Applies the active-installment filter inside a load result and keeps the data error type, so the
 * caller decides how to show failures.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.models.PaymentArrangementDetails

object PayArrangementDetailsViewModelRemainingInstallmentsResult :
    (Either<DataError, PaymentArrangementDetails>) -> Either<DataError, List<PayArrangementDetailsModel.Installment>> {
    override fun invoke(it: Either<DataError, PaymentArrangementDetails>): Either<DataError, List<PayArrangementDetailsModel.Installment>> {
        // A Left passes through untouched. Only a Right is mapped, using the filter object as a
        // plain function.
        return it.map(PayArrangementDetailsViewModelRemainingInstallmentsDetails)
    }
}
