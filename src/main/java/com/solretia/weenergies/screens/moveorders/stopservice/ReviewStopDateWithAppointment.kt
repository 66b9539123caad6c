/*
 * Builds the stop-date text from a date fixed at construction and a time slot given per call. The
 * slot's formattedTimeRange is nested inside a line-break resource.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.R
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import org.threeten.bp.LocalDate

class ReviewStopDateWithAppointment(private val date: LocalDate?) : (TimeSlots) -> StringResource {
    override operator fun invoke(it: TimeSlots): StringResource {
        // A null date fills the first argument with an empty string, yet the time range is still
        // included.
        return StringResource(
            R.string.stop_service_review_stop_date_drawer_text,
            date?.fullDayAndAbbreviatedMonthFullYear() ?: "",
            StringResource(
                R.string.stop_service_review_stop_date_drawer_line_break,
                StringResource.wrap(it.formattedTimeRange)
            )
        )
    }
}
