/*
 * Turns an unenroll result into the exit-flow payload: any success becomes Unit and any failure
 * becomes a UIError. The failure is BudgetBillingUnenrollError by default, and it is swapped for
 * NoInternet only when that default is a UIError.General and the data error is a lost connection.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

/**
 * The success value is ignored, so a result of any type can be mapped.
 */
internal object BudgetBillingUnenrollResultMapper : (Either<DataError, Any>) -> Either<UIError, Unit> {

    override fun invoke(it: Either<DataError, Any>): Either<UIError, Unit> {
        return when (it) {
            is Either.Left -> {
                val defaultError: UIError = UIError.BudgetBillingUnenrollError
                // A missing connection only replaces general errors
                val errorType: UIError =
                    if (it.a is DataError.NoInternetConnection && defaultError is UIError.General) {
                        UIError.NoInternet
                    } else {
                        defaultError
                    }

                errorType.uiModelError
            }
            is Either.Right -> Unit.uiModelSuccess
        }
    }
}
