/*
 * Renders the Google Pay section header with the same layout and binding as the credit/debit
 * header. It differs only in its item type and title string. bind shows the convenience-fee group
 * only when the item enables it and colors the header and fee message by the Stripe flag on data.
 * When that flag is false, it appends an unavailable label to the title. The lateinit views are
 * assigned in setViewBindings, so bind fails if that step has not run. The fee tooltip forwards
 * taps to the item's onClick.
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

class GooglePayAccountHeaderViewHolder(
    val data: SelectPaymentViewHolderInstanceData
) : SelectPaymentViewHolder<GooglePayHeaderItem>(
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

    override fun bind(item: GooglePayHeaderItem) {
        super.bind(item)
        // The plain title is set on every bind, and the Stripe-disabled branch below overwrites it
        // with the labeled version.
        headerView.text = itemView.context.getString(StringResource(R.string.card_header_google_pay))
        convenienceFeeGroup.isVisible = item.convenienceFeeEnabled
        headerView.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (data.isStripeEnabled) R.color.text_color_default else R.color.text_color_disabled
            )
        )
        // This mirrors the header color choice with the condition negated, so both texts switch
        // together.
        convenienceFeeMessage.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (!data.isStripeEnabled) R.color.text_color_disabled else R.color.text_color_default
            )
        )
        if (!data.isStripeEnabled) {
            // mark the header as temporarily unavailable
            val styledText = itemView.context.getString(R.string.card_header_google_pay)
                .appendLabel(
                    R.drawable.label_temporarily_unavailable,
                    itemView.context
                )
            // The label drawable is appended to the freshly fetched title string, which replaces
            // the text set earlier in bind.
            headerView.text = styledText
        }
    }

    private fun onConvenienceFeeClick() {
        // If no item is bound, item is null and the tap has no effect.
        item?.apply {
            onClick.invoke()
        }
    }
}
