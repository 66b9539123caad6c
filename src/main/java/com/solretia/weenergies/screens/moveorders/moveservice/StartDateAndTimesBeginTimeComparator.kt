/*
 * Orders time slots by ascending beginTime, for sorting in the date-and-times mapper.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.models.TimeSlots

class StartDateAndTimesBeginTimeComparator<T> : Comparator<TimeSlots> {
    override fun compare(a: TimeSlots, b: TimeSlots): Int = compareValues(a.beginTime, b.beginTime)
}
