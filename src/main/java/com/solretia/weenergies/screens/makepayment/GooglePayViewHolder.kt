/*
 * Draws a GooglePayItem row and forwards clicks on the row to the item's callback. Binding shows
 * the title and optional fee, hides the description and cardholder name, and greys the row when
 * data.isStripeEnabled is false.
 */
package com.solretia.weenergies.screens.makepayment

import android.view.View
import androidx.core.content.ContextCompat
import com.solretia.weenergies.R
import com.solretia.weenergies.utils.getString

class GooglePayViewHolder(val data: SelectPaymentViewHolderInstanceData) :
    BaseAccountViewHolder<GooglePayItem>(data) {

    override fun setViewBindings() {
        super.setViewBindings()
        // The listener reads whatever item is bound when the click happens, not the item present
        // now.
        binding.selectPaymentItemRoot.setOnClickListener { onItemSelected() }
    }

    override fun bind(item: GooglePayItem) {
        super.bind(item)
        radioButton.isChecked = item.isSelected
        nameView.text = itemView.context.getString(item.title)
        convenienceFeeView.text =
            itemView.context.getString(R.string.select_payment_convenience_fee, item.convenienceFee)
        convenienceFeeView.visibility =
            if (item.convenienceFeeEnabled) View.VISIBLE else View.GONE

        descriptionView.visibility = View.GONE
        cardholderNameView.visibility = View.GONE
        // Only the radio button is disabled here; the row's click listener still runs onItemClick.
        radioButton.isEnabled = data.isStripeEnabled

        val textColor = ContextCompat.getColor(
            itemView.context,
            if (data.isStripeEnabled) R.color.text_color_default
            else R.color.text_color_disabled
        )

        nameView.setTextColor(textColor)
        descriptionView.setTextColor(textColor)
        cardholderNameView.setTextColor(textColor)
        convenienceFeeView.setTextColor(textColor)

    }

    private fun onItemSelected() {
        // With no bound item, a click does nothing.
        item?.onItemClick?.invoke()
    }
}
