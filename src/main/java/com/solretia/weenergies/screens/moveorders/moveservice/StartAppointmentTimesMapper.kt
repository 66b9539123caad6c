/*
 * Builds the list of appointment rows shown for the start date the user picked, from a
 * ServiceDates result. It reads the picked date and the picked slot from the view model.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.screens.moveorders.stopservice.DatesTimeAvailable
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear

class StartAppointmentTimesMapper(private val model: MoveServiceViewModel) :
    (ServiceDates) -> List<DatesTimeAvailable> {
    override fun invoke(it: ServiceDates): List<DatesTimeAvailable> {
        // Slots are sorted by beginTime and then filtered to the date in model.startDateProcessor,
        // so orderList.first() is the earliest slot on that day. timeSlots must be non-null.
        val orderList = it.timeSlots!!.sortedWith(StartAppointmentTimesBeginTimeComparator<TimeSlots>())
            .filter(
                StartAppointmentTimesSameDayFilter(
                    model
                )
            )
        return orderList
            .map { timeAvailable ->
                val timeRange = timeAvailable.formattedTimeRange
                // This runs inside map, so the earliest slot goes to onStartDateTimeSelected once
                // per row. It never runs when the filtered list is empty, so first() is not called
                // on an empty list.
                model.onStartDateTimeSelected(orderList.first())
                // The fifth argument is true only for the slot equal to
                // model.startAppointmentProcessor's current value, which marks that row as
                // selected.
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
