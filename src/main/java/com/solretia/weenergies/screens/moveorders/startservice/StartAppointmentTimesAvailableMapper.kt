/*
 * Lists the appointment slots for the view model's chosen start date: they are sorted by begin
 * time, filtered to that date, and each is mapped to a DatesTimeAvailable flagged selected when it
 * equals the current appointment.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.screens.moveorders.stopservice.DatesTimeAvailable
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear

internal class StartAppointmentTimesAvailableMapper(private val viewModel: StartServiceViewModel) :
    (ServiceDates) -> List<DatesTimeAvailable> {
    override fun invoke(serviceDatesDataModelList: ServiceDates): List<DatesTimeAvailable> {
        // A null timeSlots throws here; sorting before filtering makes orderList.first() the
        // earliest slot on the date.
        val orderList = serviceDatesDataModelList.timeSlots!!
            .sortedBy { it.beginTime }
            .filter { viewModel.startDateProcessor.value == it.beginTime.toLocalDate() }
        return orderList.map {
            // Preselects the earliest slot of the chosen start date
            viewModel.onStartDateTimeSelected(orderList.first())

            DatesTimeAvailable(
                time = it.appointmentType,
                timeFormatted = it.formattedTimeRange,
                date = it.beginTime,
                dateFormatted = fullDayAndAbbreviatedMonthFullYear(it.beginTime.toLocalDate()),
                isSelected = it == viewModel.startAppointmentProcessor.value,
                timeSlot = it
            )
        }
    }
}
