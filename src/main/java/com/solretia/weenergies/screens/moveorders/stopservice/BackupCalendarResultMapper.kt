/*
 * Converts the data result that carries three java.time dates for the backup calendar into a UI
 * result. On success the dates pass through untouched and in the same order.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

import java.time.LocalDate as JavaDate

import kotlin.Triple

/**
 * (Data) -> ViewModel
 *
 */
object BackupCalendarResultMapper : (Either<DataError, Triple<JavaDate, JavaDate, JavaDate>>) -> Either<UIError, Triple<JavaDate, JavaDate, JavaDate>> {
    /**
     * This uses java.time.LocalDate, unlike the org.threeten.bp LocalDate in
     * BackupCalendarParamsMapper. Errors are reduced to NoInternet or General.
     */
    override fun invoke(it: Either<DataError, Triple<JavaDate, JavaDate, JavaDate>>): Either<UIError, Triple<JavaDate, JavaDate, JavaDate>> = when (it) {
        is Either.Right -> getUiModelSuccess(it.b)
        is Either.Left -> getUiModelError(
                if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
    }
}
