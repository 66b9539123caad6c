/*
 * Fills a credit-card row from a UIPaymentCreditCard, using the same layout as bank accounts plus
 * its message line and container. onBind writes the icon, nickname, number and owner name, and
 * hides the number or owner lines when they are blank. It dims the whole row and gives it a gray
 * background when the card is not enabled. Items of other types leave the views untouched.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemPaymentCardBinding
import com.solretia.weenergies.utils.getString

class PaymentCardCreditCardViewHolder(
    parent : ViewGroup,
    itemClickListener: (UIPaymentListItem) -> Unit
) : PaymentCardItemViewHolder(parent, R.layout.list_item_payment_card, itemClickListener) {


    override val binding = ListItemPaymentCardBinding.bind(itemView)

    lateinit var iconView : ImageView
    lateinit var container : View
    lateinit var titleView : TextView
    lateinit var typeAndNumberView : TextView
    lateinit var messageView : TextView

    override fun setViewBindings() {
        super.setViewBindings()
        iconView = binding.cardIcon
        container = binding.cardContainer
        titleView = binding.cardTitle
        typeAndNumberView = binding.cardTypeAndNumber
        messageView = binding.cardMessage
    }

    override fun onBind(uiPaymentListItem: UIPaymentListItem) {
        (uiPaymentListItem as? UIPaymentCreditCard)?.let { creditCard ->
            iconView.setImageResource(creditCard.type.getImageId())
            titleView.text = getString(itemView.context, creditCard.nickName)
            // Activated state follows showExpired, so any activated-state styling on the title
            // reflects an expired card.
            titleView.isActivated = creditCard.showExpired
            getString(itemView.context,creditCard.number).let {
                if (it.isNullOrBlank()) {
                    typeAndNumberView.visibility = View.GONE
                } else {
                    typeAndNumberView.visibility = View.VISIBLE
                }
                typeAndNumberView.text = it
            }
            // The owner name fills the message line; a blank name such as " " hides it.
            if (creditCard.ownerName.isNotBlank()) {
                messageView.visibility = View.VISIBLE
            } else {
                messageView.visibility = View.GONE
            }
            messageView.text = creditCard.ownerName
            itemView.contentDescription = getString(itemView.context, creditCard.contentDescription)
            // Both branches set alpha and background, so a recycled row never keeps the other
            // state; disabled rows show at 40% opacity.
            if(creditCard.isEnabled){
                container.alpha = 1f
                container.setBackgroundResource(R.color.white)
            }else{
                container.alpha = (0.4f)
                container.setBackgroundResource(R.color.lightest_gray_alternate)
            }

        }
    }


}
