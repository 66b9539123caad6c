/*
 * Wraps an already built confirmation body resource for the UI. Success passes the StringResource
 * to uiModelSuccess unchanged, while failure maps the DataError to a UIError for uiModelError.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.StringResource

internal object ConfirmationBodyEitherLambda :
    (Either<DataError, StringResource>) -> Either<UIError, StringResource> {

    override fun invoke(it: Either<DataError, StringResource>): Either<UIError, StringResource> {
        // No map step is needed because the Right already holds a StringResource. Only
        // NoInternetConnection yields NoInternet; every other error yields General.
        return it.fold(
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
