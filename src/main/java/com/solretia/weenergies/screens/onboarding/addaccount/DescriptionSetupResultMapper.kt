/*
 * Converts a data-layer result holding a StringResource into a UI-layer result, swapping the
 * DataError for a UIError.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.StringResource

object DescriptionSetupResultMapper :
    (Either<DataError, StringResource>) -> Either<UIError, StringResource> {
    override fun invoke(input: Either<DataError, StringResource>): Either<UIError, StringResource> =
        when (input) {
            is Either.Left -> {
                val error: DataError = input.a
                val defaultError: UIError = UIError.General
                // A missing connection replaces the general error with the no-internet one
                val uiError = if (error is DataError.NoInternetConnection && defaultError is UIError.General) {
                    UIError.NoInternet
                } else {
                    defaultError
                }
                // Only the error kind survives: NoInternetConnection becomes NoInternet, any other
                // DataError becomes General, and the DataError's own details are dropped.
                getUiModelError(error = uiError)
            }
            is Either.Right -> {
                // The StringResource from the Right goes on unchanged as the success model.
                getUiModelSuccess(model = input.b)
            }
        }
}
