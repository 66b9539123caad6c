/*
 * Header row for the plan list that shows instruction text in which the customer service number
 * part is clickable. setViewBindings caches the message view. Each bind reapplies the clickable
 * span from fixed string resources, and a tap calls the listener given to the constructor.
 */
package com.solretia.weenergies.screens.servicechoice

import android.view.ViewGroup
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemServiceChoiceHeaderBinding
import com.solretia.weenergies.utils.setClickableSpan

/**
 * ViewHolder for displaying the instructions along with a link to call the customer service number.
 */
class ServiceChoiceHeaderViewHolder(
    parent: ViewGroup,
    private val callCustomerServiceListener: () -> Unit
) :
    ServiceChoiceItemViewHolder(parent, R.layout.list_item_service_choice_header) {

    override val binding = ListItemServiceChoiceHeaderBinding.bind(itemView)
    lateinit var message: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        message = binding.message
    }

    /**
     * The item's fields are not read; the header content comes only from string resources.
     */
    override fun bind(item: UIServiceChoiceListItem) {
        super.bind(item)
        message.setClickableSpan(
            R.string.service_choice_plans_header,
            R.string.service_choice_customer_service_number
        ) {
            // The tap is passed on without throttling or arguments.
            callCustomerServiceListener.invoke()
        }
    }
}
