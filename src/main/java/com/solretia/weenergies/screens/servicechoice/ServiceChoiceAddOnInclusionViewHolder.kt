package com.solretia.weenergies.screens.servicechoice

import android.view.View
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.models.ServiceOffering

/**
 * ViewHolder for displaying the price and description of an add on service offering
 */
class ServiceChoiceAddOnInclusionViewHolder(itemView: View) : ServiceChoiceInclusionViewHolder(itemView) {

    /**
     * The cast holds because ServiceChoiceAddOnAdapter builds a bare TextView as the item view for
     * priced rows.
     */
    override fun bind(item: ServiceOffering) {
        super.bind(item)
        (itemView as TextView).text = itemView.context.getString(
            R.string.service_choice_add_on_inclusion,
            item.description,
            item.price
        )
    }
}
