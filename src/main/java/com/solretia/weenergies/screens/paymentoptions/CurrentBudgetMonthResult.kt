/*
 * Turns a loaded budget billing status into its budget month as text for the UI. The success value
 * is mapped with CurrentBudgetMonthText, and any DataError becomes a UIError.
 */
package com.solretia.weenergies.screens.paymentoptions

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.BudgetBillingStatus

internal object CurrentBudgetMonthResult :
    (Either<DataError, BudgetBillingStatus>) -> Either<UIError, String> {

    override fun invoke(it: Either<DataError, BudgetBillingStatus>): Either<UIError, String> {
        // The month text is built only on success, so a failed load skips CurrentBudgetMonthText
        // and goes straight to the error branch.
        return it.map(CurrentBudgetMonthText)
            .fold(
                { error ->
                    // Missing connectivity is reported as its own error, anything else as general
                    val uiError: UIError = UIError.General
                    getUiModelError(
                        if (error is DataError.NoInternetConnection && uiError is UIError.General) UIError.NoInternet else uiError
                    )
                },
                { getUiModelSuccess(it) }
            )
    }

}
