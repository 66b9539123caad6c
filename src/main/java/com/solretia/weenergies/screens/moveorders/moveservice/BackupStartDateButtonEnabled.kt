/*
 * Enables the backup start date button as soon as a date arrives.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import org.threeten.bp.LocalDate

object BackupStartDateButtonEnabled : (LocalDate) -> Either<UIError, Boolean> {

    /**
     * The date is ignored, so each call returns a success of true.
     */
    override fun invoke(stopDate: LocalDate): Either<UIError, Boolean> =
        true.getUiModelSuccess()
}
