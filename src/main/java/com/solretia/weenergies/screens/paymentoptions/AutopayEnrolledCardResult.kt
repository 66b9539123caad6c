package com.solretia.weenergies.screens.paymentoptions

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

/**
 * Gives the result of whether or not the user is enrolled on the automatic payment
 */
internal object AutopayEnrolledCardResult : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    /**
     * The flag passes through unchanged on success; only the error side is converted to a UIError.
     */
    override fun invoke(result: Either<DataError, Boolean>): Either<UIError, Boolean> {
        return result.fold(
            { error ->
                // Missing connectivity is reported as its own error, anything else as general
                val uiError: UIError = UIError.General
                // NoInternetConnection becomes UIError.NoInternet; every other DataError becomes
                // UIError.General.
                getUiModelError(
                    if (error is DataError.NoInternetConnection && uiError is UIError.General) UIError.NoInternet else uiError
                )
            },
            { getUiModelSuccess(it) }
        )
    }
}
