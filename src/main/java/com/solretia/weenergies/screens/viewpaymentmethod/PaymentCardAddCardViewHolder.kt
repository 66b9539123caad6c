/*
 * Renders the list row that offers adding a payment method, reusing the shared
 * PaymentCardItemViewHolder base with its own layout. The button text is fixed. The bound item
 * only decides whether the top border is hidden, which happens when it is a UIAddPaymentCardItem
 * whose removeTopBorder is true; any other item leaves the border as it is.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemSelectPaymentAddButtonBinding

class PaymentCardAddCardViewHolder(
    parent: ViewGroup,
    itemClickListener: (UIPaymentListItem) -> Unit
) : PaymentCardItemViewHolder(parent, R.layout.list_item_select_payment_add_button, itemClickListener) {

    override val binding = ListItemSelectPaymentAddButtonBinding.bind(itemView)

    lateinit var buttonText: TextView
    lateinit var topBorder: View

    init {
        // Set once at construction, so screen readers announce the row as a button whatever item
        // is bound.
        itemView.contentDescription = "${itemView.context.getString(R.string.add_payment_method)}, button."
    }

    override fun setViewBindings() {
        super.setViewBindings()
        buttonText = binding.selectPaymentItemAddButton
        topBorder = binding.paymentAddTopBorder
    }

    override fun onBind(uiPaymentListItem: UIPaymentListItem) {
        buttonText.setText(R.string.add_payment_method)
        // remove border if needed
        (uiPaymentListItem as? UIAddPaymentCardItem)?.let {
            if (it.removeTopBorder) {
                topBorder.visibility = View.GONE
            }
        }
    }


}
