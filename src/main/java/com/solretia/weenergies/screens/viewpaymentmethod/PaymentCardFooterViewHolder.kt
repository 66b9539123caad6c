/*
 * Renders a non-clickable footer row. Only a UIGooglePayFooter gets its text set, from a fixed
 * string resource; other items leave the title as the layout gives it.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import android.view.ViewGroup
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemPaymentCardFooterBinding

class PaymentCardFooterViewHolder(
    parent: ViewGroup,
    itemClickListener: (UIPaymentListItem) -> Unit
) : PaymentCardItemViewHolder(parent, R.layout.list_item_payment_card_footer, itemClickListener) {

    override val binding = ListItemPaymentCardFooterBinding.bind(itemView)

    lateinit var titleView : TextView

    override fun setViewBindings() {
        super.setViewBindings()
        titleView = binding.title
    }

    override fun onBind(uiPaymentListItem: UIPaymentListItem) {
        when (uiPaymentListItem) {
            is UIGooglePayFooter -> titleView.setText(R.string.card_footer_google_pay)
            else -> {}
        }
        // Clickability is reset on every bind, so the footer ignores taps whatever state the row
        // had before.
        itemView.isClickable = false
    }
}
