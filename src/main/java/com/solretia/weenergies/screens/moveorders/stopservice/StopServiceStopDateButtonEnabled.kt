/*
 * Ignores the date it is given and always returns true through getUiModelSuccess, so no date
 * disables the button.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import org.threeten.bp.LocalDate

object StopServiceStopDateButtonEnabled : (LocalDate) -> Either<UIError, Boolean> {
    override fun invoke(date: LocalDate): Either<UIError, Boolean> = true.getUiModelSuccess()
}
