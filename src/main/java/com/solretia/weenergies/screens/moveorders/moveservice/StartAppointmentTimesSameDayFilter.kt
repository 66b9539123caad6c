/*
 * Keeps a time slot only when the calendar date of its begin time equals the date currently held
 * in model.startDateProcessor.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.models.TimeSlots

class StartAppointmentTimesSameDayFilter(private val model: MoveServiceViewModel) :
    (TimeSlots) -> Boolean {
    override fun invoke(it: TimeSlots): Boolean =
        it.beginTime.toLocalDate() == model.startDateProcessor.value
}
