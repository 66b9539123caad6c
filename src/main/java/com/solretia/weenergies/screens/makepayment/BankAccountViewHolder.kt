/*
 * Renders a bank account row on the shared account layout. It fills the radio state, name and
 * description from a BankAccountItem and hides the card-only fields.
 */
package com.solretia.weenergies.screens.makepayment

import android.view.View
import com.solretia.weenergies.utils.getString

class BankAccountViewHolder(
    data: SelectPaymentViewHolderInstanceData
) : BaseAccountViewHolder<BankAccountItem>(data = data) {

    override fun setViewBindings() {
        super.setViewBindings()
        binding.selectPaymentItemRoot.setOnClickListener { onItemSelected() }
    }

    override fun bind(item: BankAccountItem) {
        super.bind(item)
        radioButton.isChecked = item.isSelected
        nameView.text = itemView.context.getString(item.title)
        descriptionView.text = itemView.context.getString(item.description)
        descriptionView.visibility =
            if (item.isDescriptionVisible) View.VISIBLE else View.GONE
        // The account layout is shared with card rows, so this row hides the cardholder and fee
        // views.
        cardholderNameView.visibility = View.GONE
        convenienceFeeView.visibility = View.GONE
    }

    /**
     * Reads the bound item when the click happens; if no item is bound, the safe calls make the
     * click do nothing.
     */
    private fun onItemSelected() = item?.onItemClick?.invoke()
}
