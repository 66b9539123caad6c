/*
 * Formats the backup start date for the review screen with fullDayAndAbbreviatedMonthFullYear and
 * returns the text as a success.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import org.threeten.bp.LocalDate

private object StartServiceViewModelBackupStartDateReview1 : (LocalDate) -> Either<UIError, String> by { getUiModelSuccess(fullDayAndAbbreviatedMonthFullYear(it)) }
