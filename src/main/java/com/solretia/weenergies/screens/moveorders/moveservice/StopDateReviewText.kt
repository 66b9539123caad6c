/*
 * Formats the chosen stop date with fullDayAndAbbreviatedMonthFullYear and wraps the text as a
 * successful UI result, so it never yields an error.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import org.threeten.bp.LocalDate

internal object StopDateReviewText : (LocalDate) -> Either<UIError, String> {
  override fun invoke(it: LocalDate): Either<UIError, String> = getUiModelSuccess(it.fullDayAndAbbreviatedMonthFullYear())
}
