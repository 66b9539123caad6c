/*
 * Fills one account row from a LocationAccount: the radio button mirrors isSelected, the texts
 * show name and address, and a tap anywhere on the row passes that item to the listener.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.ListItemMoveServiceAccountBinding
import com.solretia.weenergies.view.HtmlTextView

/**
 * With the default listener, row taps do nothing.
 */
class LocationViewHolder(parent: ViewGroup, private val listener: (LocationAccount) -> Unit = {}) :
    BaseViewHolder<LocationAccount>(parent, R.layout.list_item_move_service_account) {

    override val binding: ListItemMoveServiceAccountBinding = ListItemMoveServiceAccountBinding.bind(itemView)

    lateinit var radioButton: RadioButton
    lateinit var nicknameText: TextView
    lateinit var addressText: HtmlTextView

    override fun setViewBindings() {
        super.setViewBindings()
        radioButton = binding.locationAccountRadioButton
        nicknameText = binding.accountNickname
        addressText = binding.accountAddress
    }

    override fun bind(item: LocationAccount) {
        super.bind(item)
        // The check state comes only from the item; tapping does not toggle it here.
        radioButton.isChecked = item.isSelected
        nicknameText.text = item.name
        addressText.text = item.accountAddress
        // Reset on every bind so a recycled holder reports its current item, not an earlier one.
        itemView.setOnClickListener { listener(item) }
    }
}
