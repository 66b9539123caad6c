package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.models.TimeSlots
import kotlin.comparisons.compareValues

/**
 * T is unchecked: every value compared must be a TimeSlots, or the cast throws ClassCastException.
 */
class TimeSlotBeginComparator<T> : Comparator<T> {
    /**
     * Compares two values of the same type, using [TimeSlots.beginTime] as the key of
     * comparison.
     * @return A negative integer, zero, or a positive integer as the first
     * value is less than, equal to, or greater than the second.
     */
    override fun compare(timeSlot0: T, timeSlot1: T) = compareValues(
        (timeSlot0 as TimeSlots).beginTime,
        (timeSlot1 as TimeSlots).beginTime
    )
}
