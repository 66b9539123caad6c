/*
 * Converts a budget billing Boolean result from the data layer into the UI's Either. The success
 * value is kept, and errors are reduced to two kinds.
 */
package com.solretia.weenergies.screens.paymentoptions

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

object BudgetBillingCardMapper : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    override fun invoke(result: Either<DataError, Boolean>): Either<UIError, Boolean> =
        when (result) {
            is Either.Right -> result.b.uiModelSuccess
            is Either.Left -> {
                // A missing connection maps to UIError.NoInternet. All other DataError subtypes
                // fall to UIError.General, so a new subtype needs no change here.
                val error: UIError =
                    if (result.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                error.uiModelError
            }
        }
}
