/*
 * Orders time slots by begin time, earliest first; slots with equal begin times compare as 0.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.models.TimeSlots

class StartDateAndTimesItemsComparator<T> : Comparator<TimeSlots> {
    override fun compare(a: TimeSlots, b: TimeSlots): Int = compareValues(a.beginTime, b.beginTime)
}
