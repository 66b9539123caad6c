/*
 * Enables the backup stop date button whenever it receives a date.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import org.threeten.bp.LocalDate

/**
 * Function to enable the backup stop date button
 */
object BackupStopDateButtonEnabled : (LocalDate) -> Either<UIError, Boolean> {

    /**
     * The given date is not read, so every call returns success with true.
     */
    override fun invoke(stopDate: LocalDate): Either<UIError, Boolean> =
        true.getUiModelSuccess()

}
