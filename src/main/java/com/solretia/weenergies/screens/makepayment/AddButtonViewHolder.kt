/*
 * Renders an AddButtonItem as a text button. The click listener is wired once in setViewBindings,
 * and bind only sets the label, so each click acts on whichever item is bound at that moment.
 */
package com.solretia.weenergies.screens.makepayment

import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemSelectPaymentAddButtonBinding
import com.solretia.weenergies.utils.getString

internal class AddButtonViewHolder(data: SelectPaymentViewHolderInstanceData) :
    SelectPaymentViewHolder<AddButtonItem>(data.parent, R.layout.list_item_select_payment_add_button) {

    override val binding = ListItemSelectPaymentAddButtonBinding.bind(itemView)

    lateinit var paymentButton: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        paymentButton = binding.selectPaymentItemAddButton
        paymentButton.setOnClickListener { onAddPaymentMethodClick() }
    }

    override fun bind(item: AddButtonItem) {
        super.bind(item)
        paymentButton.text = itemView.context.getString(item.buttonText)
    }

    private fun onAddPaymentMethodClick() {
        // The item is read at click time and is nullable; before any bind the safe calls make the
        // click do nothing.
        item?.onClick?.invoke()
    }
}
