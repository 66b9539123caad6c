/*
 * Returns a successful UI result of true for every date; the date itself is never inspected.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import org.threeten.bp.LocalDate

internal object StartDateButtonEnabled :
    (LocalDate) -> Either<UIError, Boolean> by {
        getUiModelSuccess(true)
    }
