/*
 * Reduces a loaded arrangement to the number of its active installments, wrapped as a UI result. A
 * load failure becomes a UI error model instead.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails

object PayArrangementDetailsViewModelRemainingCountResult :
    (Either<DataError, PaymentArrangementDetails>) -> Either<UIError, Int> {

    /**
     * Missing full-access content or a missing installment list still succeeds, with a count of 0.
     * Example: statuses ACTIVE, KEPT and ACTIVE give a success of 2.
     */
    override fun invoke(it: Either<DataError, PaymentArrangementDetails>): Either<UIError, Int> =
        it.map { details -> PayArrangementDetailsViewModelRemainingInstallmentsDetails(details).size }
            .fold(
                { error ->
                    // A missing connection gets its own UI error, anything else stays general
                    val e: UIError = UIError.General
                    (if (error is DataError.NoInternetConnection && e is UIError.General) UIError.NoInternet else e).uiModelError
                },
                { count -> count.uiModelSuccess }
            )
}
