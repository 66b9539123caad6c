/*
 * Converts a data-layer Boolean result for the terms enroll button into a UI result. The Boolean
 * passes through unchanged on success.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

object TermsEnrollButtonResultMapper : Function1<Either<DataError, Boolean>, Either<UIError, Boolean>> {
    override operator fun invoke(result: Either<DataError, Boolean>): Either<UIError, Boolean> {
        // The success value is not transformed here. A NoInternetConnection failure yields
        // UIError.NoInternet, and any other DataError yields UIError.General.
        return result.let { either: Either<DataError, Boolean> ->
            when (either) {
                is Either.Right -> getUiModelSuccess(either.b)
                is Either.Left -> when (either.a) {
                    is DataError.NoInternetConnection -> getUiModelError(UIError.NoInternet)
                    else -> getUiModelError(UIError.General)
                }
            }
        }
    }
}
