/*
 * Fills a bank-account row from a UIPaymentBankAccount, sharing the payment card layout with
 * credit cards. setViewBindings caches the icon, title and type-and-number views from the binding.
 * onBind then writes the account's icon, nickname, number and accessibility text into those views;
 * items of other types are ignored.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemPaymentCardBinding
import com.solretia.weenergies.utils.getString

class PaymentCardBankAccountViewHolder(
    parent: ViewGroup,
    itemClickListener: (UIPaymentListItem) -> Unit
) : PaymentCardItemViewHolder(parent, R.layout.list_item_payment_card, itemClickListener) {

    override val binding = ListItemPaymentCardBinding.bind(itemView)

    lateinit var iconView : ImageView
    lateinit var titleView : TextView
    lateinit var typeAndNumberView : TextView

    init {
        // In the shared layout only credit cards use the message line, so it is hidden once here
        // for every bank row.
        itemView.findViewById<View>(R.id.card_message).visibility = View.GONE
    }

    override fun setViewBindings() {
        super.setViewBindings()
        iconView = binding.cardIcon
        titleView = binding.cardTitle
        typeAndNumberView = binding.cardTypeAndNumber
    }

    override fun onBind(uiPaymentListItem: UIPaymentListItem) {
        (uiPaymentListItem as? UIPaymentBankAccount)?.let { bankAccount ->
            iconView.setImageResource(bankAccount.type.imageId)
            titleView.text = getString(itemView.context, bankAccount.nickname)
            // A null or blank number hides the line instead of leaving an empty gap; the text is
            // still assigned either way.
            getString(itemView.context, bankAccount.number).let {
                if (it.isNullOrBlank()) {
                    typeAndNumberView.visibility = View.GONE
                } else {
                    typeAndNumberView.visibility = View.VISIBLE
                }
                typeAndNumberView.text = it
            }
            itemView.contentDescription = getString(itemView.context, bankAccount.contentDescription)

        }
    }

}
