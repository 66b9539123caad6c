/*
 * Shows the fixed autopay section header. Its text is set once when views are bound and does not
 * depend on any item data.
 */
package com.solretia.weenergies.screens.makepayment

import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemSelectPaymentSimpleHeaderBinding

internal class AutopayAccountHeaderViewHolder(data: SelectPaymentViewHolderInstanceData) :
    SelectPaymentViewHolder<AutopayAccountHeaderItem>(data.parent, R.layout.list_item_select_payment_simple_header) {

    override val binding = ListItemSelectPaymentSimpleHeaderBinding.bind(itemView)

    lateinit var headerView: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        headerView = binding.selectPaymentMethodHeader
        // No bind override is needed: the header object carries no data, so the label never
        // changes between binds.
        headerView.text = itemView.context.getString(R.string.card_header_autopay)
    }
}
