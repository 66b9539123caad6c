/*
 * Splits a start date into three display strings: the abbreviated month with a period, the day of
 * month as a number, and the abbreviated weekday with a period.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import java.util.Locale
import kotlin.Triple
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle

object StartDateToUiModel : (LocalDate) -> Either<UIError, Triple<String, String, String>> {
    override fun invoke(it: LocalDate) =
        getUiModelSuccess(
            Triple(
                it.month.getDisplayName(TextStyle.SHORT, Locale.ENGLISH) + ".",
                it.dayOfMonth.toString(),
                it.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ENGLISH) + "."
            )
        )
}
