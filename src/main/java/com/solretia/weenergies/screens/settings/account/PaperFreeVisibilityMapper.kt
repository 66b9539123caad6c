package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

/**
 * Converts a data result into a UI visibility result. A Right becomes true only when its
 * Boolean is known (non-null).
 */
internal object PaperFreeVisibilityMapper :
    (Either<DataError, Boolean?>) -> Either<UIError, Boolean> {
    override fun invoke(
        it: Either<DataError, Boolean?>
    ): Either<UIError, Boolean> {
        return when (val result = it.map(PaperFreeVisibilityPresence)) {
            is Either.Right -> getUiModelSuccess(result.b)
            is Either.Left -> {
                // Every DataError other than NoInternetConnection ends up as UIError.General.
                val fallback: UIError = UIError.General
                // A missing connection is reported as its own error instead of the general one
                getUiModelError(
                    if (result.a is DataError.NoInternetConnection && fallback is UIError.General) UIError.NoInternet else fallback
                )
            }
        }
    }
}
