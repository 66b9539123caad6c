/*
 * Holds chart modes, each with the function that turns a date into a bar label. MONTHLY uses the
 * short month format and YEARLY uses the format with the year.
 */
package com.solretia.weenergies.view

import com.solretia.weenergies.utils.shortMonthFormat
import com.solretia.weenergies.utils.shortMonthFormatWithYear
import org.threeten.bp.LocalDate

enum class UsageChartMode(val labelFormatter: (LocalDate) -> String) {
    MONTHLY(LocalDate::shortMonthFormat), YEARLY(LocalDate::shortMonthFormatWithYear)
}
