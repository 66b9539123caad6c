/*
 * Ignores the given date and always returns getUiModelSuccess(true), so choosing any start date
 * yields an enabled result.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import org.threeten.bp.LocalDate

object StartDateButtonEnabledToUiModel : (LocalDate) -> Either<UIError, Boolean>  {
    override fun invoke(it: LocalDate): Either<UIError, Boolean> {
        return getUiModelSuccess(true)
    }

}
