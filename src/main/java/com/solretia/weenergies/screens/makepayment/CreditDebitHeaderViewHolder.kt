/*
 * Renders the credit/debit section header from the layout and binding it shares with the Google
 * Pay header. bind sets the title and shows the convenience-fee group only when the item enables
 * it. It colors the header and the fee message by the Stripe flag on data, and adds an unavailable
 * label when that flag is false. bind reads the lateinit views that setViewBindings assigns, so
 * setViewBindings must already have run. Tapping the fee tooltip calls the bound item's onClick.
 */
package com.solretia.weenergies.screens.makepayment

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import android.view.View
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemSelectPaymentCreditDebitGpayHeaderBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.appendLabel
import com.solretia.weenergies.utils.getString

class CreditDebitHeaderViewHolder(
    val data: SelectPaymentViewHolderInstanceData
) : SelectPaymentViewHolder<CreditDebitHeaderItem>(
    data.parent,
    R.layout.list_item_select_payment_credit_debit_gpay_header
    ) {

    override val binding: ListItemSelectPaymentCreditDebitGpayHeaderBinding =
        ListItemSelectPaymentCreditDebitGpayHeaderBinding.bind(itemView)
    lateinit var headerView: TextView
    lateinit var convenienceFeeMessage: TextView
    lateinit var convenienceFeeTooltip: View
    lateinit var convenienceFeeGroup: Group

    override fun setViewBindings() {
        super.setViewBindings()
        headerView = binding.selectPaymentMethodHeader
        convenienceFeeMessage = binding.selectPaymentMethodConvenienceFeeText
        convenienceFeeGroup = binding.convenienceFeeGroup
        convenienceFeeTooltip = binding.selectPaymentMethodConvenienceFeeTooltip
        convenienceFeeTooltip.setOnClickListener { onConvenienceFeeClick() }
    }

    override fun bind(item: CreditDebitHeaderItem) {
        super.bind(item)
        // The plain title is written on every bind, and the block below overwrites it only when
        // Stripe is disabled.
        headerView.text = itemView.context.getString(StringResource(R.string.card_header_credit))
        convenienceFeeGroup.isVisible = item.convenienceFeeEnabled
        headerView.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (data.isStripeEnabled) R.color.text_color_default else R.color.text_color_disabled
            )
        )
        // The condition is inverted compared with the header's, but it gives the same result:
        // default color when enabled and disabled color when not.
        convenienceFeeMessage.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (!data.isStripeEnabled) R.color.text_color_disabled else R.color.text_color_default
            )
        )
        if (!data.isStripeEnabled) {
            // mark the header as temporarily unavailable
            val styledText = itemView.context.getString(R.string.card_header_credit)
                .appendLabel(
                    R.drawable.label_temporarily_unavailable,
                    itemView.context
                )
            // This replaces the plain title set above with the same string plus the label
            // drawable.
            headerView.text = styledText
        }
    }

    private fun onConvenienceFeeClick() {
        // If no item has been bound yet, the tooltip tap is ignored.
        item?.apply {
            onClick.invoke()
        }
    }
}
