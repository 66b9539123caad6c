/*
 * Binds one credit or debit card row: the radio state, title, optional description, cardholder
 * name and a formatted convenience fee come from the item. The Stripe flag on data decides whether
 * the radio button is enabled and whether all four texts use the default or the disabled color.
 * Tapping anywhere on the row calls the bound item's onItemClick.
 */
package com.solretia.weenergies.screens.makepayment

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.solretia.weenergies.R
import com.solretia.weenergies.utils.getString

class CreditDebitCardViewHolder(val data: SelectPaymentViewHolderInstanceData) :
    BaseAccountViewHolder<CreditDebitCardItem>(data) {

    override fun setViewBindings() {
        super.setViewBindings()
        // The listener sits on the row root rather than the radio button, so the whole row acts as
        // the tap target.
        binding.selectPaymentItemRoot.setOnClickListener { onItemSelected() }
    }

    override fun bind(item: CreditDebitCardItem) {
        super.bind(item)
        radioButton.isChecked = item.isSelected
        nameView.text = itemView.context.getString(item.title)
        descriptionView.text = itemView.context.getString(item.description)
        descriptionView.isVisible = item.isDescriptionVisible
        cardholderNameView.text = item.cardholderName
        // The item's convenienceFee is filled into the string's format argument; the line is
        // hidden unless convenienceFeeEnabled is true.
        convenienceFeeView.text =
            itemView.context.getString(R.string.select_payment_convenience_fee, item.convenienceFee)
        convenienceFeeView.isVisible = item.convenienceFeeEnabled
        radioButton.isEnabled = data.isStripeEnabled
        val textColorResource = if (data.isStripeEnabled) {
            R.color.text_color_default
        } else {
            R.color.text_color_disabled
        }
        // One color is resolved once and applied to all four text views, so they always share the
        // same enabled or disabled shade.
        ContextCompat.getColor(itemView.context, textColorResource)
            .let {
                nameView.setTextColor(it)
                descriptionView.setTextColor(it)
                cardholderNameView.setTextColor(it)
                convenienceFeeView.setTextColor(it)
            }
    }

    private fun onItemSelected() {
        // If no item has been bound yet, item is null and the tap does nothing.
        item?.apply {
            onItemClick?.invoke()
        }
    }
}
