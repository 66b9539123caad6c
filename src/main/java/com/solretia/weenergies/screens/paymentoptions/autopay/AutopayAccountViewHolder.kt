/*
 * Shows one autopay account as a card row and passes taps to the supplied listener.
 * setViewBindings attaches the click handler to the card, and bind stores the current item, which
 * that handler later reads.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import android.view.ViewGroup
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.ListItemAutopayAccountBinding
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.view.SquareCardView

class AutopayAccountViewHolder(
    parent: ViewGroup,
    private val itemClickListener: (UIAutopayAccountListItem) -> Unit
) : BaseViewHolder<UIAutopayAccountListItem>(parent, R.layout.list_item_autopay_account) {

    override val binding = ListItemAutopayAccountBinding.bind(itemView)

    lateinit var autopayAccountContainer: SquareCardView
    private var autopayAccountItem: UIAutopayAccountListItem? = null

    override fun setViewBindings() {
        super.setViewBindings()
        // bind reads this lateinit field, so bind throws if it runs before this assignment.
        autopayAccountContainer = binding.autopayAccountContainer

        autopayAccountContainer.setOnClickListener { onAutopayAccountSelected() }
    }

    override fun bind(item: UIAutopayAccountListItem) {
        super.bind(item)
        autopayAccountItem = item
        autopayAccountContainer.apply {
            setCardTitle(item.accountName)
            setCardMessage(itemView.getString(item.accountDescription))
        }

    }

    /**
     * A tap before any bind does nothing, because the stored item is still null.
     */
    private fun onAutopayAccountSelected() = autopayAccountItem?.let { itemClickListener.invoke(it) }
}
