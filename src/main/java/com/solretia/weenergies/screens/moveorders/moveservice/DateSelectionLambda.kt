/*
 * Passes the time slots value through unchanged, wrapped as a successful UI result.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.TimeSlots

internal val DateSelectionLambda: (TimeSlots) -> Either<UIError, TimeSlots> = {
    getUiModelSuccess(it)
}
