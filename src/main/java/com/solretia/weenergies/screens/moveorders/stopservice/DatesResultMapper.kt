/*
 * Turns a ServiceDates response into DatesTimeAvailable rows, sorted by begin time with no
 * filtering. Each row gets a time-range sentence and a formatted day. Like
 * AppointmentTimesAvailableMapper, it calls into StopServiceViewModel while mapping and flags the
 * slot equal to timeSlotProcessor's value as selected.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import com.solretia.weenergies.utils.timeHourFormat

/**
 * (ServiceDates) -> List<DatesTimeAvailable>
 *
 */
internal class DatesResultMapper(private val viewModel: StopServiceViewModel) : (ServiceDates) -> List<DatesTimeAvailable> {
    override fun invoke(serviceDates: ServiceDates): List<DatesTimeAvailable> {
        // timeSlots must be non-null or this throws, and an empty list gives an empty result
        // without calling onDateTimeSelected.
        val orderList = serviceDates.timeSlots!!
                .sortedWith(DatesResultTimeComparator<TimeSlots>())
        // The label is built from the hour-formatted begin and end times, as "Between <begin> and
        // <end>", while the displayed date uses only beginTime.
        val datesMapped = orderList
                .map { dates ->
                    val serviceDate = "Between ${dates.beginTime.timeHourFormat()} " +
                            "and ${dates.endTime.timeHourFormat()}"

                    // Update selected dates/time
                    viewModel.onDateTimeSelected(orderList.first())
                    // This comparison runs after onDateTimeSelected has been called with the
                    // earliest slot.
                    val selected = dates == viewModel.timeSlotProcessor.value

                    DatesTimeAvailable(
                            dates.appointmentType, serviceDate,
                            dates.beginTime, dates.beginTime.toLocalDate().fullDayAndAbbreviatedMonthFullYear(),
                            selected, dates)
                }
        return datesMapped
    }
}
