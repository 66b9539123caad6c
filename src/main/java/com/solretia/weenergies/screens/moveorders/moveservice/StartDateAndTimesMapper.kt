/*
 * Builds appointment rows for every slot in a ServiceDates result, with no filtering by day. Each
 * row gets a "Between X and Y" text built from timeHourFormat.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.screens.moveorders.stopservice.DatesTimeAvailable
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import com.solretia.weenergies.utils.timeHourFormat

class StartDateAndTimesMapper(private val model: MoveServiceViewModel) :
    (ServiceDates) -> List<DatesTimeAvailable> {
    override fun invoke(it: ServiceDates): List<DatesTimeAvailable> {
        // timeSlots must be non-null. Sorting by beginTime makes sortedList.first() the earliest
        // slot overall.
        val sortedList = it.timeSlots!!.sortedWith(StartDateAndTimesBeginTimeComparator<TimeSlots>())
        return sortedList
            .map { timeAvailable ->
                val timeRange =
                    "Between " + timeAvailable.beginTime.timeHourFormat() + " and " + timeAvailable.endTime.timeHourFormat()
                // Inside map, the earliest slot goes to onStartDateTimeSelected once per row. It
                // does not run when there are no slots.
                model.onStartDateTimeSelected(sortedList.first())
                // The row's selected flag is true only for the slot equal to
                // model.startAppointmentProcessor's current value.
                DatesTimeAvailable(
                    timeAvailable.appointmentType,
                    timeRange,
                    timeAvailable.beginTime,
                    timeAvailable.beginTime.toLocalDate().fullDayAndAbbreviatedMonthFullYear(),
                    timeAvailable == model.startAppointmentProcessor.value,
                    timeAvailable
                )
            }
    }
}
