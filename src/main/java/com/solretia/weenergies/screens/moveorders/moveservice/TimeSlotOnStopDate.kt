package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.models.TimeSlots

/**
 * Function to filter time slots on the selected stop date
 */
class TimeSlotOnStopDate(private val model: MoveServiceViewModel) :
    (TimeSlots) -> Boolean {

    /**
     * Compares calendar dates only, so any slot starting on the selected stop date passes. A null
     * stop date matches no slot.
     */
    override fun invoke(timeSlots: TimeSlots): Boolean {
        return (timeSlots.beginTime.toLocalDate() == model.stopDateProcessor.value)
    }
}
