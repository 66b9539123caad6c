/*
 * Formats a date with fullDayAndAbbreviatedMonthFullYear and wraps the resulting string as text in
 * a successful UI model; there is no error branch.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import org.threeten.bp.LocalDate

internal val ReviewBackupStopDate: (LocalDate) -> Either<UIError, StringResource> =
    { StringResource.wrap(it.fullDayAndAbbreviatedMonthFullYear()).getUiModelSuccess() }
