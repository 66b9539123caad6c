/*
 * Shows an autopay row from its own layout; it declares no members, so binding and clicks come
 * wholly from PaymentCardItemViewHolder.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import android.view.ViewGroup
import com.solretia.weenergies.R

class PaymentCardAutopayViewHolder(
    parent: ViewGroup,
    itemClickListener: (UIPaymentListItem) -> Unit
) : PaymentCardItemViewHolder(parent, R.layout.list_item_payment_card_autopay, itemClickListener) {


}
