/*
 * Turns a loaded budget billing status into the formatted current budget amount for the UI. On
 * failure it converts the data-layer error into the UI error type and wraps it with
 * getUiModelError.
 */
package com.solretia.weenergies.screens.paymentoptions

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.BudgetBillingStatus
import com.solretia.weenergies.utils.StringResource

internal object CurrentBudgetAmountResult :
    (Either<DataError, BudgetBillingStatus>) -> Either<UIError, StringResource> {

    override fun invoke(it: Either<DataError, BudgetBillingStatus>): Either<UIError, StringResource> {
        // Mapping first means a status with no content still succeeds, and CurrentBudgetAmountText
        // formats it as 0.0.
        return it
            .map(CurrentBudgetAmountText)
            .fold(
                { error ->
                    // Missing connectivity is reported as its own error, anything else as general
                    val uiError: UIError = UIError.General
                    // Only NoInternetConnection becomes NoInternet, and every other DataError
                    // becomes General.
                    getUiModelError(
                        if (error is DataError.NoInternetConnection && uiError is UIError.General) UIError.NoInternet else uiError
                    )
                },
                { getUiModelSuccess(it) }
            )
    }

}
