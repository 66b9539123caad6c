/*
 * Maps the outcome of the Terms screen enrollment call to a UI model. Any successful response,
 * whatever its value, becomes Unit, and any failure becomes an error.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

/**
 * Translates the result of the enrollment call in the Terms and Conditions screen.
 */
object TermsNextResult : (Either<DataError, Any>) -> Either<UIError, Unit> {
    override fun invoke(it: Either<DataError, Any>): Either<UIError, Unit> = when (it) {
        is Either.Left -> {
            // Failures default to BudgetBillingEnrollError. NoInternet replaces it only when the
            // data error is NoInternetConnection and this default is also a UIError.General.
            val error: UIError = UIError.BudgetBillingEnrollError
            (if (it.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error)
                .getUiModelError()
        }
        is Either.Right -> Unit.getUiModelSuccess()
    }
}
