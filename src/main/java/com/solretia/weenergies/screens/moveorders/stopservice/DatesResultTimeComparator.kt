/*
 * Orders time slots by ascending beginTime.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.models.TimeSlots

internal class DatesResultTimeComparator<T> : Comparator<T?> {
    /**
     * Both arguments are cast to TimeSlots, so a null or any other type throws.
     */
    override fun compare(a: T?, b: T?) = compareValues((a as TimeSlots).beginTime, (b as TimeSlots).beginTime)
}
