/*
 * Passes a selected time slot unchanged to getUiModelSuccess, giving an Either whose error type is
 * UIError.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.TimeSlots

object StartDateSelectionToUiModel : (TimeSlots) -> Either<UIError, TimeSlots> {
    override fun invoke(it: TimeSlots) = getUiModelSuccess(it)
}
