/*
 * Converts a data-layer boolean into a UI result with its value inverted, so a Right true becomes
 * a UI success false and a Right false becomes success true.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object AccountTermsVisibilityMapper : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    override fun invoke(it: Either<DataError, Boolean>): Either<UIError, Boolean> = when (it) {
        is Either.Right -> getUiModelSuccess(!it.b)
        is Either.Left -> {
            // The error starts as General, so the second check is always true and only the
            // DataError type matters: NoInternetConnection becomes NoInternet, and every other
            // DataError becomes General.
            val error: UIError = UIError.General
            // A missing connection is shown as its own error instead of the general one
            getUiModelError(
                if (it.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error
            )
        }
    }
}
