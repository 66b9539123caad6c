/*
 * Shows the Google Pay entry in the payment-method list using the shared card row layout.
 * setViewBindings copies the binding's views into the lateinit fields that onBind reads, so it
 * must run before the first bind or those fields throw. Only UIPaymentGooglePay items fill the
 * row; any other item only hides the message.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemPaymentCardBinding
import com.solretia.weenergies.utils.getString

class PaymentGooglePayViewHolder(
    parent: ViewGroup,
    itemClickListener: (UIPaymentListItem) -> Unit,
): PaymentCardItemViewHolder(parent, R.layout.list_item_payment_card, itemClickListener) {

    override val binding = ListItemPaymentCardBinding.bind(itemView)

    lateinit var iconView: ImageView
    lateinit var titleView: TextView
    lateinit var typeAndNumberView: TextView
    lateinit var messageView: TextView
    lateinit var cardControl: View
    lateinit var container: View

    override fun setViewBindings() {
        super.setViewBindings()
        with(binding) {
            iconView = cardIcon
            container = cardContainer
            titleView = cardTitle
            typeAndNumberView = cardTypeAndNumber
            messageView = cardMessage
            this@PaymentGooglePayViewHolder.cardControl = cardControl
        }
    }

    override fun onBind(uiPaymentListItem: UIPaymentListItem) {
        // Hidden before the type check so a row bound to any other item type still hides the
        // message.
        messageView.visibility = View.GONE
        (uiPaymentListItem as? UIPaymentGooglePay)?.let { uiGooglePay ->
            iconView.setImageResource(R.drawable.ic_google_pay_logo)
            titleView.text = itemView.context.getString(uiGooglePay.title)
            typeAndNumberView.visibility = View.GONE
            messageView.visibility = View.GONE
            itemView.contentDescription = itemView.context.getString(uiGooglePay.title) + ", button."
            // A disabled row stays visible but fades to 0.4 opacity on a gray background. An
            // enabled row gets full opacity and white, so a recycled row does not keep the faded
            // look.
            if (uiGooglePay.isEnabled) {
                container.alpha = 1.0f
                container.setBackgroundResource(R.color.white)
            } else {
                container.alpha = 0.4f
                container.setBackgroundResource(R.color.lightest_gray_alternate)
            }
        }
    }
}
