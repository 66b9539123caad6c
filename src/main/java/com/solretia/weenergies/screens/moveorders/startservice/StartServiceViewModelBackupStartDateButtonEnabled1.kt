/*
 * Enables the backup start date button as a success for any date; the date argument is ignored.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import org.threeten.bp.LocalDate

private object StartServiceViewModelBackupStartDateButtonEnabled1 : (LocalDate) -> Either<UIError, Boolean> by { getUiModelSuccess(true) }
