/*
 * Lists DatesTimeAvailable entries as date-and-time rows, one of which the caller marks by time
 * slot. The last submitted list is copied into listItems. selectDate sets isSelected on every
 * copied entry and resubmits the list. It then forces a full rebind. Taps go to the listener,
 * which must call selectDate itself.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import android.view.ViewGroup

import com.solretia.weenergies.models.TimeSlots
import com.solretia.weenergies.utils.SimpleListAdapter

class DatesTimeStopServiceAdapter(
        private val listener: (DatesTimeAvailable) -> Unit = {}
): SimpleListAdapter<DatesTimeAvailable, String, DateTimeAvailableViewHolder>(DatesTimeAvailable::dateFormatted) {

    // Null until the first submitList, so selectDate does nothing before any data arrives.
    private var listItems: MutableList<DatesTimeAvailable>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateTimeAvailableViewHolder {
        return DateTimeAvailableViewHolder(parent, listener)
    }

    override fun submitList(list: List<DatesTimeAvailable>?) {
        super.submitList(list)
        listItems = list?.toMutableList()
    }

    fun selectDate(timeSlot: TimeSlots) {
        listItems?.let { listItems ->
            for (list in listItems) {
                // Entries sharing the slot are all selected; if none match, every entry is
                // cleared.
                list.isSelected = (list.timeSlot == timeSlot)
            }
            // Passes through the override, so listItems becomes a new copy of the same entries.
            submitList(listItems)
            // The same list instance is resubmitted, so the diff sees no change
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: DateTimeAvailableViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        holder.bind(item)
    }
}
