/*
 * Turns the data result holding the three dates for the backup calendar into a UI result.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import java.time.LocalDate
import kotlin.Triple

/**
 * Function to map the dates for the backup date calendar view
 */
object BackupCalendarParamsUiMapper : (Either<DataError, Triple<LocalDate, LocalDate, LocalDate>>) ->
Either<UIError, Triple<LocalDate, LocalDate, LocalDate>> {

    /**
     * On success, the triple of dates is passed through unchanged.
     */
    override fun invoke(result: Either<DataError, Triple<LocalDate, LocalDate, LocalDate>>):
            Either<UIError, Triple<LocalDate, LocalDate, LocalDate>> =
        when (result) {
            is Either.Right -> result.b.getUiModelSuccess()
            is Either.Left -> {
                // A no-connection DataError maps to the no-internet UI error.
                if (result.a is DataError.NoInternetConnection)
                    // Every other DataError, whatever its kind, maps to the general UI error.
                    UIError.NoInternet.getUiModelError()
                else
                    UIError.General.getUiModelError()
            }
        }
}
