/*
 * Defines the header row shown above bank account entries in the payment selection list, using the
 * simple header layout.
 */
package com.solretia.weenergies.screens.makepayment

import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemSelectPaymentSimpleHeaderBinding

class BankAccountHeaderViewHolder(
    data: SelectPaymentViewHolderInstanceData
) : SelectPaymentViewHolder<BankAccountHeaderItem>(data.parent, R.layout.list_item_select_payment_simple_header) {
    override val binding: ListItemSelectPaymentSimpleHeaderBinding = ListItemSelectPaymentSimpleHeaderBinding.bind(itemView)

    lateinit var headerView: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        headerView = binding.selectPaymentMethodHeader
        // The label comes from a string resource, not from the bound BankAccountHeaderItem, so it
        // does not change with the item.
        headerView.text = itemView.context.getString(R.string.card_header_bank)
    }
}
