/*
 * Shows one selectable add-on row with a checkbox label and a monthly price, and passes taps on
 * the row to a click listener. setViewBindings caches the views and wires the container's click.
 * bind then fills those views from a UIPlanDetailsAddOn and keeps its offering for the click to
 * report.
 */
package com.solretia.weenergies.screens.servicechoice

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemServiceChoiceSelectableAddOnBinding
import com.solretia.weenergies.models.ServiceOffering
import com.solretia.weenergies.utils.getString

class ServiceChoiceSelectableDetailsViewHolder(
    parent: ViewGroup,
    private val clickListener: (ServiceOffering) -> Unit
) : ServiceChoiceAddOnViewHolder(parent, R.layout.list_item_service_choice_selectable_add_on) {
    /**
     * Stays null until the first bind, so a tap before that reports nothing.
     */
    private var addOn: ServiceOffering? = null
    lateinit var descriptionCheckbox: CheckBox
    lateinit var price: TextView
    lateinit var selectableContainer: View

    override val binding = ListItemServiceChoiceSelectableAddOnBinding.bind(itemView)

    override fun setViewBindings() {
        super.setViewBindings()
        this.descriptionCheckbox = binding.addOnCheckbox
        this.price = binding.addOnPrice
        this.selectableContainer = binding.selectableAddOnContainer
        // The listener reads addOn at tap time, so a reused holder reports whichever item it was
        // last bound to.
        selectableContainer.setOnClickListener { addOnChecked() }
    }

    override fun bind(item: UIPlanDetailsAddOn) {
        super.bind(item)
        addOn = item.data
        descriptionCheckbox.text = getString(itemView.context, item.description)
        descriptionCheckbox.isChecked = item.isChecked
        price.text = itemView.context.getString(R.string.usd_format_monthly_fee, item.price)
        price.contentDescription =
            itemView.context.getString(R.string.service_choice_accessibility_per_month, item.price)
        // The price looks enabled only while the add-on is checked.
        price.isEnabled = item.isChecked
    }

    private fun addOnChecked() = addOn?.let(clickListener)
}
