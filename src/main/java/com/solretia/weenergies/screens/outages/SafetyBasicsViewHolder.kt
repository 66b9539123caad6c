/*
 * Binds one safety basics card into a list row. It resolves the card's title and body resources
 * through the item view, sets the title as plain text, and runs the body through parseHtml before
 * showing it.
 */
package com.solretia.weenergies.screens.outages

import android.view.ViewGroup
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.ListItemGasLeakSafetyBasicsLayoutBinding
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.view.parseHtml

class SafetyBasicsViewHolder(parent: ViewGroup): BaseViewHolder<SafetyBasicsCard>(parent, R.layout.list_item_gas_leak_safety_basics_layout) {
    override val binding = ListItemGasLeakSafetyBasicsLayoutBinding.bind(itemView)
    private var item : SafetyBasicsCard? = null
    lateinit var title :TextView
    lateinit var body : TextView

    override fun setViewBindings() {
        super.setViewBindings()
        title = binding.safetyBasicsTitle
        body = binding.safetyBasicsBody
    }
    override fun bind(item: SafetyBasicsCard) {
        super.bind(item)
        // Keeps the most recently bound card, which is replaced each time the row is rebound to
        // another card.
        this.item = item
        val view = itemView
        title.text = view.getString(item.title)
        body.text = parseHtml(view.getString(item.body))
    }
}
