package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import org.threeten.bp.LocalDate

/**
 * Function to map the selected date as data model
 */
object BackupCalendarDataMapper : (LocalDate) ->
Either<DataError, LocalDate> {

    /**
     * Always wraps the date as a success, and never produces a DataError.
     */
    override fun invoke(stopDate: LocalDate): Either<DataError, LocalDate> =
        stopDate.getDataModelSuccess()
}
