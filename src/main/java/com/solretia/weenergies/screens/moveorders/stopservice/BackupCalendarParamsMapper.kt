/*
 * Wraps a chosen LocalDate as a successful data result for the backup calendar step.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess

import org.threeten.bp.LocalDate

/**
 * (LocalDate) -> Either<DataError, LocalDate>
 */
internal object BackupCalendarParamsMapper : (LocalDate) -> Either<DataError, LocalDate> {
    /**
     * No validation happens, so every input date, past or future, becomes a Right.
     */
    override fun invoke(it: LocalDate): Either<DataError, LocalDate> = getDataModelSuccess(it)
}
