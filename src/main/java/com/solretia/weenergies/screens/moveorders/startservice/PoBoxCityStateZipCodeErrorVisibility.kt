/*
 * Converts a data-layer result for the PO box city, state and ZIP error flag into a UI result. The
 * Boolean passes through unchanged, and any failure is turned into a UI error.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

val PoBoxCityStateZipCodeErrorVisibility: (Either<DataError, Boolean>) -> Either<UIError, Boolean> = {
    it.fold(
        { dataError ->
            val error: UIError = UIError.General
            when {
                // Only a missing connection becomes NoInternet. Every other DataError falls to the
                // else branch and is reported as General.
                dataError is DataError.NoInternetConnection && error is UIError.General -> UIError.NoInternet
                else -> error
            }.getUiModelError()
        },
        { visible -> visible.getUiModelSuccess() }
    )
}
