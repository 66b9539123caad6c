/*
 * Formats a start date with fullDayAndAbbreviatedMonthFullYear and wraps the text through
 * getUiModelSuccess; there is no error branch.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import org.threeten.bp.LocalDate

object StartDateReviewToUiModel : (LocalDate) -> Either<UIError, String> {
    override fun invoke(it: LocalDate) = getUiModelSuccess(it.fullDayAndAbbreviatedMonthFullYear())
}
