/*
 * Converts the loaded confirmation parameters into a UI result. On success the parameters pass
 * through untouched, and any data error is reduced to one of two UI errors.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

object ConfirmationParamsMapper: (Either<DataError, AutopayConfirmationParams>) ->
        Either<UIError, AutopayConfirmationParams> {
    override fun invoke(it: Either<DataError, AutopayConfirmationParams>):
        Either<UIError, AutopayConfirmationParams> {
        return when (it) {
            is Either.Right -> it.b.uiModelSuccess
            is Either.Left -> {
                val primary = it.a
                // Worked case: a Left of NoInternetConnection ends as UIError.NoInternet, and
                // every other DataError subtype ends as UIError.General.
                val error: UIError = UIError.General
                // A missing connection replaces the general error
                (if (primary is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet
                else error).uiModelError
            }
        }
    }
}
