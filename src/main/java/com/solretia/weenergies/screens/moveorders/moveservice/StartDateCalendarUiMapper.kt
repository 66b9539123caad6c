/*
 * Turns the data result holding the earliest and latest start date into a UI result for the
 * calendar view.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import java.time.LocalDate

/**
 * Function to map minimum date and maximum date for the calendar view
 */
object StartDateCalendarUiMapper : (Either<DataError, Pair<LocalDate, LocalDate>>) ->
Either<UIError, Pair<LocalDate, LocalDate>> {

    /**
     * A success passes the pair of dates through unchanged.
     */
    override fun invoke(result: Either<DataError,
            Pair<LocalDate, LocalDate>>): Either<UIError, Pair<LocalDate, LocalDate>> =
        when (result) {
            is Either.Right -> result.b.getUiModelSuccess()
            is Either.Left -> {
                // A missing connection gets the no-internet UI error, so the screen can show a
                // message about the connection.
                if (result.a is DataError.NoInternetConnection)
                    // Any other data error becomes the general UI error.
                    UIError.NoInternet.getUiModelError()
                else
                    UIError.General.getUiModelError()
            }
        }
}
