/*
 * Passes the given time slot back unchanged inside a successful UI result and never produces a
 * UIError.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.TimeSlots

internal object StartDateSelection :
                (TimeSlots) -> Either<UIError, TimeSlots> by {
                getUiModelSuccess(it)
            }
