/*
 * Ignores the selected stop date and always reports the button as enabled, returning a successful
 * UI result of true.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import org.threeten.bp.LocalDate

internal object StopDateButtonEnabledAlways : (LocalDate) -> Either<UIError, Boolean> {
  override fun invoke(it: LocalDate): Either<UIError, Boolean> = getUiModelSuccess(true)
}
