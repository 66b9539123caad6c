/*
 * Splits a date into three display strings: the short month name with a period, the day of the
 * month and the short weekday name with a period. Locale.ENGLISH keeps the names the same whatever
 * the device locale.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import java.util.Locale

internal object StartDateRequestSubmitted :
        (LocalDate) -> Either<UIError, Triple<String, String, String>> by {
        getUiModelSuccess(
            Triple(
                it.month.getDisplayName(TextStyle.SHORT, Locale.ENGLISH) + ".",
                it.dayOfMonth.toString(),
                it.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ENGLISH) + "."
            )
        )
    }
