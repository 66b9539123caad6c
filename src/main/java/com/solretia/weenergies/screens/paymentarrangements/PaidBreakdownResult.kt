/*
 * Turns a loaded list of paid installments into a UI result. On success,
 * PaidInstallmentsToScheduleItems maps each installment to a schedule item and the list is wrapped
 * with uiModelSuccess. On failure, the DataError becomes a UIError wrapped with uiModelError.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.uimodels.PaymentScheduleItem

internal object PaidBreakdownResult : (Either<DataError, List<PayArrangementDetailsModel.Installment>>) -> Either<UIError, List<PaymentScheduleItem>> {
    /**
     * The mapping runs only inside a Right, so a failed load never reaches the converter. Because
     * error is fixed to UIError.General, any DataError other than NoInternetConnection becomes
     * UIError.General.
     */
    override fun invoke(it: Either<DataError, List<PayArrangementDetailsModel.Installment>>): Either<UIError, List<PaymentScheduleItem>> =
        when (val items = it.map(PaidInstallmentsToScheduleItems)) {
            is Either.Right -> items.b.uiModelSuccess
            is Either.Left  -> {
                // A missing connection is reported as NoInternet instead of the general error
                val error: UIError = UIError.General
                (if (items.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error).uiModelError
            }
        }
}
