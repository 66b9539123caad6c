/*
 * Renders one DatesTimeAvailable in the same row layout as AppointmentTimeViewHolder. The radio
 * carries the date and the text view the time. The separator is not touched, so it keeps the
 * layout's visibility. The view fields are set in setViewBindings before bind reads them.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.ListItemManageServiceDateTimeBinding

class DateTimeAvailableViewHolder(parent: ViewGroup,
                                  private val listener: (DatesTimeAvailable) -> Unit = {}
): BaseViewHolder<DatesTimeAvailable>(parent, R.layout.list_item_manage_service_date_time) {

    override val binding: ListItemManageServiceDateTimeBinding = ListItemManageServiceDateTimeBinding.bind(itemView)

    lateinit var radioButton: RadioButton
    lateinit var availableTime: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        radioButton = binding.dateRadioButton
        availableTime = binding.txtTime
    }

    override fun bind(item: DatesTimeAvailable) {
        super.bind(item)

        // The check comes only from isSelected, so a tap shows only after the adapter rebinds.
        radioButton.isChecked = item.isSelected
        radioButton.text = item.dateFormatted
        availableTime.text = item.timeFormatted

        // Reset on every bind so a recycled row reports its current item.
        this.itemView.setOnClickListener {
            listener.invoke(item)
        }
    }
}
