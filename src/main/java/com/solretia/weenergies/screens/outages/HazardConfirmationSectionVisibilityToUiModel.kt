/*
 * Converts a data result holding the hazard confirmation section's visibility flag into a UI
 * result. The flag passes through on success, NoInternetConnection becomes UIError.NoInternet, and
 * any other DataError becomes UIError.General.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object HazardConfirmationSectionVisibilityToUiModel : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    override fun invoke(it: Either<DataError, Boolean>) =
        when (it) {
            is Either.Right -> getUiModelSuccess(it.b)
            is Either.Left -> getUiModelError(
                when {
                    it.a is DataError.NoInternetConnection && UIError.General is UIError.General ->
                        UIError.NoInternet
                    else -> UIError.General
                }
            )
        }
}
