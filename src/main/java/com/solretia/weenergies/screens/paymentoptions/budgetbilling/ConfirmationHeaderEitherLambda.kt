/*
 * Converts an account result into a UI result holding the confirmation header. Success goes
 * through ConfirmationHeaderAccountLambda and uiModelSuccess, while failure becomes a UIError for
 * uiModelError.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.utils.StringResource

internal object ConfirmationHeaderEitherLambda :
    (Either<DataError, Account>) -> Either<UIError, StringResource> {
    override fun invoke(it: Either<DataError, Account>): Either<UIError, StringResource> {
        // With uiError fixed to General, a NoInternetConnection failure gives NoInternet and any
        // other DataError gives General.
        return it.map(
            ConfirmationHeaderAccountLambda
        ).fold(
            ifLeft = { error ->
                val uiError: UIError = UIError.General
                // A missing connection turns the general error into the no-internet one
                val mappedError = if (error is DataError.NoInternetConnection && uiError is UIError.General) {
                    UIError.NoInternet
                } else {
                    uiError
                }
                mappedError.uiModelError
            },
            ifRight = { value -> value.uiModelSuccess }
        )
    }
}
