/*
 * Builds the appointment rows for a start date from the ServiceDates time slots, ordered by begin
 * time. Each row calls viewModel.onStartDateTimeSelected with the earliest slot and is marked
 * selected when its slot equals viewModel.startAppointmentProcessor.value.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.screens.moveorders.stopservice.DatesTimeAvailable
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import com.solretia.weenergies.utils.timeHourFormat

internal class StartDateAndTimesItemsMapper(
    private val viewModel: StartServiceViewModel
) : (ServiceDates) -> List<DatesTimeAvailable> {

    override fun invoke(serviceDates: ServiceDates): List<DatesTimeAvailable> {
        // The !! throws if timeSlots is null. The ascending sort makes first() the earliest slot,
        // and an empty list gives no rows without ever calling first().
        val sortedTimeSlots: List<TimeSlots> =
            serviceDates.timeSlots!!.sortedWith(compareBy { it.beginTime })
        return sortedTimeSlots
            .map { timeSlots ->

                val timeShown = "Between ${timeSlots.beginTime.timeHourFormat()} " +
                        "and ${timeSlots.endTime.timeHourFormat()}"

                // The earliest slot is selected before the selection state is read
                viewModel.onStartDateTimeSelected(timeSlots = sortedTimeSlots.first())

                // time holds the slot's appointmentType, while date and dateFormatted both come
                // from beginTime.
                DatesTimeAvailable(
                    time = timeSlots.appointmentType,
                    date = timeSlots.beginTime,
                    dateFormatted = timeSlots.beginTime.toLocalDate()
                        .fullDayAndAbbreviatedMonthFullYear(),
                    timeFormatted = timeShown,
                    isSelected = timeSlots == viewModel.startAppointmentProcessor.value,
                    timeSlot = timeSlots
                )
            }
    }
}
