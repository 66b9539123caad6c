/*
 * Turns a ServiceDates response into the DatesTimeAvailable rows shown for a stop-service
 * appointment. It sorts and filters the time slots, then builds one row per remaining slot. It
 * calls into the shared StopServiceViewModel while mapping, and that view model decides which row
 * is flagged as selected.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.extensions.list.functorFilter.filter

import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear

/**
 * (Data) -> UiModel
 *
 */
internal class AppointmentTimesAvailableMapper(private val viewModel: StopServiceViewModel) :
    (ServiceDates) -> List<DatesTimeAvailable> {
    override fun invoke(serviceDates: ServiceDates): List<DatesTimeAvailable> {

        // Throws if timeSlots is null. Slots are ordered by BeginTimeComparator
        // first, then SameStopDateFilter filters them.
        val orderList = serviceDates.timeSlots!!
                .sortedWith(BeginTimeComparator<TimeSlots>())
                .filter(SameStopDateFilter(viewModel))

        // On an empty list the lambda never runs, so first() cannot throw, onDateTimeSelected is
        // not called and the result is empty.
        val datesMapped = orderList
                .map { dates ->
                    val serviceDate = dates.formattedTimeRange
                    // Update selected dates/time
                    viewModel.onDateTimeSelected(orderList.first())
                    // The flag is true only for a slot equal to timeSlotProcessor.value, read
                    // after the onDateTimeSelected call above.
                    val selected = dates == viewModel.timeSlotProcessor.value

                    // The date label comes from the date part of beginTime, and the slot itself
                    // travels along as the last argument.
                    DatesTimeAvailable(
                            dates.appointmentType, serviceDate,
                            dates.beginTime, dates.beginTime.toLocalDate().fullDayAndAbbreviatedMonthFullYear(),
                            selected, dates)
                }

        return datesMapped
    }
}
