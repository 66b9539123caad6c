/*
 * Wraps the flag for the Terms screen enroll button in a UI model, or replaces a data error with a
 * UI error.
 */
package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

/**
 * Translates the enroll button criteria into a UI model result or [UIError].
 */
object TermsEnrollButtonResult : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    /**
     * On success the Boolean passes through unchanged. Only the error side is mapped:
     * NoInternetConnection becomes NoInternet and everything else becomes General.
     */
    override fun invoke(it: Either<DataError, Boolean>): Either<UIError, Boolean> = when (it) {
        is Either.Left -> (if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
            .getUiModelError()
        is Either.Right -> it.b.getUiModelSuccess()
    }
}
