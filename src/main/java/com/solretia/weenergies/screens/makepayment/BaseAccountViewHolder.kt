/*
 * Base holder for payment account rows. It binds the shared account layout and exposes its radio
 * button, text views and root as fields for subclasses. The fields are lateinit and are assigned
 * only in setViewBindings, so subclasses must call super.setViewBindings() before using them.
 * BankAccountViewHolder follows this order, then fills the fields in bind.
 */
package com.solretia.weenergies.screens.makepayment

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemSelectPaymentAccountBinding

abstract class BaseAccountViewHolder<T : SelectPaymentListItem>(
    data: SelectPaymentViewHolderInstanceData
) : SelectPaymentViewHolder<T>(data.parent, R.layout.list_item_select_payment_account) {
    override val binding: ListItemSelectPaymentAccountBinding = ListItemSelectPaymentAccountBinding.bind(itemView)

   lateinit var radioButton: RadioButton
   lateinit var nameView: TextView
   lateinit var descriptionView: TextView
   lateinit var cardholderNameView: TextView
   lateinit var convenienceFeeView: TextView
   lateinit var selectPaymentRoot: View

    override fun setViewBindings() {
        super.setViewBindings()
        radioButton = binding.selectPaymentItemRadioButton
        nameView = binding.selectPaymentItemName
        descriptionView = binding.selectPaymentItemDescription
        cardholderNameView = binding.selectPaymentItemCardholder
        convenienceFeeView = binding.selectPaymentItemConvenienceFee
        selectPaymentRoot = binding.selectPaymentItemRoot
    }
}
