/*
 * Shows an expired-card row from its own layout and marks the row as not clickable.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import android.view.ViewGroup
import com.solretia.weenergies.R

class PaymentCardExpiredViewHolder (
    parent: ViewGroup,
    itemClickListener: (UIPaymentListItem) -> Unit
) : PaymentCardItemViewHolder(parent, R.layout.list_item_payment_card_expired, itemClickListener) {


    init {
        itemView.isClickable = false
    }
}
