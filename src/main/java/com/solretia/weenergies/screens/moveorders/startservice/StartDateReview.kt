/*
 * Gives the same fullDayAndAbbreviatedMonthFullYear text as StartDateNoCalendarDate, but as a
 * plain String in a successful UI result.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import org.threeten.bp.LocalDate

internal object StartDateReview :
    (LocalDate) -> Either<UIError, String> by { localDate ->
        getUiModelSuccess(localDate.fullDayAndAbbreviatedMonthFullYear())
    }
