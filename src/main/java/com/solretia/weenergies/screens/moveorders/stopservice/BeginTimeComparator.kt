/*
 * Sorts time slots by begin time, earliest first; an item that isn't a TimeSlots fails its cast.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.models.TimeSlots

class BeginTimeComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as TimeSlots).beginTime, (b as TimeSlots).beginTime)
}
