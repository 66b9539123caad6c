/*
 * Builds the stop-date text from a date given per call and an optional time slot fixed at
 * construction, using the same drawer text resource either way.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.R
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import org.threeten.bp.LocalDate

class ReviewStopDateWithSlots(private val appointmentTime: TimeSlots?) : (LocalDate) -> StringResource {
    override operator fun invoke(stopDate: LocalDate) = 
        appointmentTime?.let {
            StringResource(
                R.string.stop_service_review_stop_date_drawer_text, 
                stopDate.fullDayAndAbbreviatedMonthFullYear(),
                StringResource(R.string.stop_service_review_stop_date_drawer_line_break, StringResource.wrap(appointmentTime.formattedTimeRange))
            )
        } ?:  StringResource(
            R.string.stop_service_review_stop_date_drawer_text, 
            stopDate.fullDayAndAbbreviatedMonthFullYear(), 
            ""
        )
}
