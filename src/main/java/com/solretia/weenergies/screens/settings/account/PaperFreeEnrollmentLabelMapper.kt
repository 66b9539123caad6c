/*
 * Turns a nullable paper-free flag result into a UI result holding a label drawable, and reduces
 * data errors to NoInternet or General UI errors.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object PaperFreeEnrollmentLabelMapper :
    (Either<DataError, Boolean?>) -> Either<UIError, Int> {
    override fun invoke(
        it: Either<DataError, Boolean?>
    ): Either<UIError, Int> {
        // The drawable is chosen only on a Right; a Left passes through map unchanged.
        return when (val result = it.map(PaperFreeEnrollmentNotNull)) {
            is Either.Right -> getUiModelSuccess(result.b)
            is Either.Left -> {
                val fallback: UIError = UIError.General
                // A missing connection is reported as its own error instead of the general one
                getUiModelError(
                    if (result.a is DataError.NoInternetConnection && fallback is UIError.General) UIError.NoInternet else fallback
                )
            }
        }
    }
}

internal object PaperFreeEnrollmentNotNull : (Boolean?) -> Int {

    /**
     * Only true yields the enrolled drawable; false and null both yield not-enrolled, so a null
     * from the paper-free mapper reads as not enrolled.
     */
    override fun invoke(paperFreeEnabled: Boolean?): Int =
        if (paperFreeEnabled == true) R.drawable.ic_label_enrolled else R.drawable.ic_label_not_enrolled

}
