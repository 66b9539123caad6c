/*
 * Renders one DatesTimeAvailable as a radio row showing only its time, checked when isSelected is
 * true. The separate time text is hidden and the separator kept invisible. The view fields are
 * assigned in setViewBindings and read in bind, so setViewBindings must run first. A tap reports
 * the item to the listener without changing the radio.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.ListItemManageServiceDateTimeBinding

class AppointmentTimeViewHolder(parent: ViewGroup,
                                private val listener: (DatesTimeAvailable) -> Unit = {}
): BaseViewHolder<DatesTimeAvailable>(parent, R.layout.list_item_manage_service_date_time) {

    override val binding: ListItemManageServiceDateTimeBinding = ListItemManageServiceDateTimeBinding.bind(itemView)

    // Reading these before setViewBindings throws UninitializedPropertyAccessException.
    lateinit var radioButton: RadioButton
    lateinit var availableTime: TextView
    lateinit var separator: View

    override fun setViewBindings() {
        super.setViewBindings()
        radioButton = binding.dateRadioButton
        availableTime = binding.txtTime
        separator = binding.separator
    }

    override fun bind(item: DatesTimeAvailable) {
        super.bind(item)

        radioButton.isChecked = item.isSelected
        radioButton.text = item.timeFormatted
        availableTime.visibility = View.GONE
        // INVISIBLE keeps the separator's space in the layout, unlike GONE on the time text.
        separator.visibility = View.INVISIBLE

        // Reset on every bind so a recycled row reports its current item.
        this.itemView.setOnClickListener {
            listener.invoke(item)
        }
    }
}
