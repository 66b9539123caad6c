/*
 * Wraps an already built autopay label pair into a UI result, passing a Right to uiModelSuccess
 * unchanged.
 */
package com.solretia.weenergies.screens.paymentoptions

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object AutopayEnrollmentLabelUiModel : (Either<DataError, Pair<Int, Int>>) -> Either<UIError, Pair<Int, Int>> {
    override fun invoke(eitherText: Either<DataError, Pair<Int, Int>>): Either<UIError, Pair<Int, Int>> {
        // No conversion happens here; unlike the button and bank account models, the Right value
        // is forwarded as is. A Left maps NoInternetConnection to NoInternet and anything else to
        // General.
        return when (eitherText) {
            is Either.Right -> eitherText.b.uiModelSuccess
            is Either.Left -> {
                // A missing connection is reported as its own error, anything else as a general one
                val error: UIError =
                    if (eitherText.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                error.uiModelError
            }
        }
    }
}
