/*
 * Turns service dates into display rows, one per time slot, sorted by begin time. During mapping
 * it asks the view model to select the earliest slot. It flags a row as selected when that row's
 * slot equals the model's current time slot.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.models.ServiceDates
import com.solretia.weenergies.screens.moveorders.stopservice.DatesTimeAvailable
import com.solretia.weenergies.utils.fullDayAndAbbreviatedMonthFullYear
import com.solretia.weenergies.utils.timeHourFormat

internal class DatesResultMapper constructor(
    private val model: MoveServiceViewModel
) : Function1<ServiceDates, List<DatesTimeAvailable>> {

    override fun invoke(list: ServiceDates): List<DatesTimeAvailable> {
        // Throws if the slot list is null.
        val sortedSlots = list.timeSlots!!.sortedBy { it.beginTime }
        return sortedSlots
            .map {
                val timeTxt = "Between ${it.beginTime.timeHourFormat()} and ${it.endTime.timeHourFormat()}"

                // Select the earliest available slot
                model.onDateTimeSelected(sortedSlots.first())

                DatesTimeAvailable(
                    it.appointmentType,
                    timeTxt,
                    it.beginTime,
                    it.beginTime.toLocalDate().fullDayAndAbbreviatedMonthFullYear(),
                    it == model.timeSlotProcessor.value,
                    it
                )
            }
    }
}
