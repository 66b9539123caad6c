/*
 * Formats the date with fullDayAndAbbreviatedMonthFullYear and wraps the text as a StringResource
 * through asResource. It returns this as a successful UI result and never produces a UIError.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.asResource
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import org.threeten.bp.LocalDate

internal object StartDateNoCalendarDate :
    (LocalDate) -> Either<UIError, StringResource> by { localDate ->
        getUiModelSuccess(localDate.fullDayAndAbbreviatedMonthFullYear().asResource)
    }
