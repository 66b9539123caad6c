/*
 * Applies PendingInstallmentsOf to a loaded arrangement. A Right details value becomes a Right
 * list of pending, non-down-payment installments. A Left DataError passes through unchanged and is
 * not converted to a UIError here.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.models.PaymentArrangementDetails

internal object PendingInstallmentsResult : (Either<DataError, PaymentArrangementDetails>) -> Either<DataError, List<PayArrangementDetailsModel.Installment>> {
    override fun invoke(it: Either<DataError, PaymentArrangementDetails>): Either<DataError, List<PayArrangementDetailsModel.Installment>> =
        it.map(PendingInstallmentsOf)
}
