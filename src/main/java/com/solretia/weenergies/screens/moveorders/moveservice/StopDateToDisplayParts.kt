/*
 * Splits a stop date into three display strings using English short names: the month abbreviation
 * with a period, the day of the month as plain digits, and the weekday abbreviation with a period,
 * for example Mar., 2 and Mon.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle

internal object StopDateToDisplayParts : (LocalDate) -> Either<UIError, Triple<String, String, String>> {
  override fun invoke(it: LocalDate): Either<UIError, Triple<String, String, String>> {
    return getUiModelSuccess(
      Triple(
        it.month.getDisplayName(TextStyle.SHORT, Locale.ENGLISH) + ".",
        "" + it.dayOfMonth,
        it.dayOfWeek.getDisplayName(
          TextStyle.SHORT,
          Locale.ENGLISH
        ) + "."
      )
    )
  }
}
