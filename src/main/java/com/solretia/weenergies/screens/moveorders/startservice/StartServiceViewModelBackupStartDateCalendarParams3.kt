/*
 * Converts a data result holding a pair of dates for the backup start date calendar into a UI
 * result. A Right pair passes through, and a Left is mapped to a UI error.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import java.time.LocalDate

// Maps a data result to a UI result; a missing connection becomes UIError.NoInternet
private object StartServiceViewModelBackupStartDateCalendarParams3 : (Either<DataError, Pair<LocalDate, LocalDate>>) -> Either<UIError, Pair<LocalDate, LocalDate>> by { result ->
    when (result) {
        is Either.Right -> getUiModelSuccess(result.b)
        is Either.Left -> {
            val error: UIError = UIError.General
            // Only DataError.NoInternetConnection yields UIError.NoInternet; every other data
            // error yields UIError.General.
            getUiModelError(
                if (result.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error
            )
        }
    }
}
