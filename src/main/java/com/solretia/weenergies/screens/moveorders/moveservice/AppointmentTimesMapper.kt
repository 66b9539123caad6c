/*
 * Builds the list of appointment choices for the moving calendar from a ServiceDates response.
 * Time slots are sorted by begin time, only those starting on the view model's stop date are kept,
 * and each is turned into a DatesTimeAvailable row.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.extensions.list.functorFilter.filter
import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.screens.moveorders.stopservice.DatesTimeAvailable
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear

/**
 * Function to create a list of appointment time for moving
 */
class AppointmentTimesMapper(private val model: MoveServiceViewModel) :
    (ServiceDates) -> List<DatesTimeAvailable> {

    /**
     * Throws if timeSlots is null. If no slot falls on the stop date, an empty list comes back and
     * no slot is selected.
     */
    override fun invoke(includedDates: ServiceDates): List<DatesTimeAvailable> {
        return includedDates
            .timeSlots!!
            .sortedWith(compareBy<TimeSlots> { it.beginTime })
            .filter(TimeSlotOnStopDate(model))
            .let { orderList ->
                orderList.map {
                    // For example, two slots on the stop date at 14:00 and 08:00 become rows in
                    // the order 08:00, then 14:00.
                    val start = it.formattedTimeRange
                    // Select default first time of list
                    model.onDateTimeSelected(orderList.first())
                    val beginTime = it.beginTime
                    val date = it.beginTime.toLocalDate().fullDayAndAbbreviatedMonthFullYear()
                    val type = it.appointmentType
                    // A row is marked selected when its slot equals the time slot the view model
                    // currently holds.
                    val isSelected = it == model.timeSlotProcessor.value
                    DatesTimeAvailable(type, start, beginTime, date, isSelected, it)
                }
            }
    }
}
