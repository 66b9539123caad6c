/*
 * Read-only add-on row that inflates list_item_service_choice_add_on and fills in a description
 * and a monthly price. setViewBindings caches the two TextViews, and bind writes them after the
 * base bind. The price is formatted twice: once as the visible monthly-fee text and once as the
 * per-month phrasing that accessibility services read.
 */
package com.solretia.weenergies.screens.servicechoice

import android.view.ViewGroup
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemServiceChoiceAddOnBinding
import com.solretia.weenergies.utils.getString

class ServiceChoiceAddOnDetailsViewHolder(parent: ViewGroup) :
    ServiceChoiceAddOnViewHolder(parent, R.layout.list_item_service_choice_add_on) {

    override val binding = ListItemServiceChoiceAddOnBinding.bind(itemView)

    lateinit var description: TextView
    lateinit var price: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        description = binding.addOnDescription
        price = binding.addOnPrice
    }

    override fun bind(item: UIPlanDetailsAddOn) {
        super.bind(item)
        // The description is a string resource id resolved through the context, not literal text.
        description.text = itemView.context.getString(item.description)
        price.text = itemView.context.getString(R.string.usd_format_monthly_fee, item.price)
        // The content description overrides the visible fee format for screen readers.
        price.contentDescription = itemView.context.getString(
            R.string.service_choice_accessibility_per_month,
            item.price
        )
    }
}
