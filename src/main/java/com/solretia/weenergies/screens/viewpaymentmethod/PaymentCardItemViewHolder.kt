/*
 * Base row for the payment-method list: it inflates the given layout without attaching it to the
 * parent, stores each bound item and then calls onBind, so a tap on the row sends the most
 * recently bound item to the click callback.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.solretia.weenergies.base.BaseViewHolder

abstract class PaymentCardItemViewHolder(
    parent: ViewGroup,
    @LayoutRes layoutId: Int,
    protected val itemClickListener:(UIPaymentListItem) -> Unit,
): BaseViewHolder<UIPaymentListItem>(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {

    private var uiPaymentListItem: UIPaymentListItem? = null

    init {
        itemView.setOnClickListener {
            // A tap before the first bind does nothing because no item is stored yet.
            uiPaymentListItem?.let(itemClickListener)
        }
    }

    override fun bind(item: UIPaymentListItem) {
        super.bind(item)
        uiPaymentListItem = item
        onBind(item)
    }

    protected open fun onBind(uiPaymentListItem: UIPaymentListItem) {}
}
