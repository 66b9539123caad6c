/*
 * Renders section headers for the payment list in one text view whose content depends on the
 * header type. The bank header uses a fixed string. The credit and Google Pay headers take their
 * title resource from the item and switch to the disabled text color when not enabled. In that
 * case they then replace the text with the title plus a temporarily-unavailable label drawable.
 * Every bound header row is made non-clickable.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemPaymentCardHeaderBinding
import com.solretia.weenergies.utils.appendLabel

class PaymentCardHeaderViewHolder(
    parent: ViewGroup,
    itemClickListener: (UIPaymentListItem) -> Unit
) : PaymentCardItemViewHolder(parent, R.layout.list_item_payment_card_header, itemClickListener) {

    override val binding = ListItemPaymentCardHeaderBinding.bind(itemView)

    lateinit var titleView : TextView

    override fun setViewBindings() {
        super.setViewBindings()
        titleView = binding.title
    }

    override fun onBind(uiPaymentListItem: UIPaymentListItem) {
        when (uiPaymentListItem) {
            is UIBankCardHeader -> {
                titleView.setText(R.string.card_header_bank)
            }
            is UICreditCardHeader -> {
                titleView.setText(uiPaymentListItem.titleId)
                // Color is set in both states. When the header is disabled, the plain text set
                // just above is overwritten by the title with the unavailable label appended.
                titleView.setTextColor(ContextCompat.getColor(itemView.context,
                    if (!uiPaymentListItem.isEnabled) R.color.text_color_disabled else R.color.text_color_default))
                if (!uiPaymentListItem.isEnabled) titleView.text = itemView.context.getString(uiPaymentListItem.titleId)
                    .appendLabel(R.drawable.label_temporarily_unavailable, itemView.context )

            }
            is UIGooglePayHeader -> {
                titleView.setText(uiPaymentListItem.titleId)
                // Same handling as the credit header.
                titleView.setTextColor(ContextCompat.getColor(itemView.context,
                    if (!uiPaymentListItem.isEnabled) R.color.text_color_disabled else R.color.text_color_default))
                if (!uiPaymentListItem.isEnabled) titleView.text = itemView.context.getString(uiPaymentListItem.titleId)
                    .appendLabel(R.drawable.label_temporarily_unavailable, itemView.context )
            }
            else -> {}
        }
        itemView.isClickable = false
    }



}
