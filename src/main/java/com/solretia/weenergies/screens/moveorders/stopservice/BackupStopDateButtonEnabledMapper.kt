package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

import org.threeten.bp.LocalDate

/**
 * (LocalDate) -> Either<UIError, Boolean>
 *
 * Any selected backup stop date enables the button.
 */
internal object BackupStopDateButtonEnabledMapper : (LocalDate) -> Either<UIError, Boolean> {
    /**
     * The date is ignored, so any emission enables the button. This mapper never yields false.
     */
    override fun invoke(it: LocalDate): Either<UIError, Boolean> {
        return getUiModelSuccess(true)
    }
}
