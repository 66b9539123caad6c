/*
 * Shows one LocationAccount as a radio button plus nickname and passes row taps to the adapter's
 * listener. The radio state is copied from isSelected each time the row is bound.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.ListItemManageServiceAccountBinding

class LocationViewHolder(
    parent: ViewGroup,
    private val listener: (LocationAccount) -> Unit = { }
) : BaseViewHolder<LocationAccount>(parent, R.layout.list_item_manage_service_account) {
    override val binding: ListItemManageServiceAccountBinding = ListItemManageServiceAccountBinding.bind(itemView)
    lateinit var radioButton: RadioButton
    lateinit var nicknameText: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        radioButton = binding.locationAccountRadioButton
        nicknameText = binding.accountNickname
    }

    override fun bind(item: LocationAccount) {
        super.bind(item)
        radioButton.isChecked = item.isSelected
        nicknameText.text = item.name
        // Set again on every bind, so a recycled row reports the item it now shows.
        itemView.setOnClickListener { listener.invoke(item) }
    }
}
