/*
 * Renders the autopay footer as text with a clickable link. setViewBindings finds the text view,
 * and bind attaches the current item's callback to the link.
 */
package com.solretia.weenergies.screens.makepayment

import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemFooterTextBinding
import com.solretia.weenergies.utils.setClickableSpan

internal class AutopayFooterViewHolder(data: SelectPaymentViewHolderInstanceData) :
    SelectPaymentViewHolder<AutopayFooterItem>(data.parent, R.layout.list_item_footer_text) {

    override val binding = ListItemFooterTextBinding.bind(itemView)

    lateinit var footerView: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        footerView = binding.footerContainer
    }

    override fun bind(item: AutopayFooterItem) {
        super.bind(item)
        // Called with the footer and link string resources and the callback, and rerun on every
        // bind so that a recycled view uses the newly bound item's callback.
        footerView.setClickableSpan(
            R.string.automatic_payment_update_footer,
            R.string.automatic_payment_update_footer_link,
            item.onClick
        )
    }
}
