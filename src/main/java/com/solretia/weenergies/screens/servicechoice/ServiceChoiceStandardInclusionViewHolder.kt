/*
 * Binds a standard plan offering as a bulleted line of text after the base inclusion holder's own
 * binding runs.
 */
package com.solretia.weenergies.screens.servicechoice

import android.view.View
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.models.ServiceOffering

class ServiceChoiceStandardInclusionViewHolder(itemView: View) :
    ServiceChoiceInclusionViewHolder(itemView) {
    /**
     * Requires the item view to be a TextView, or the cast fails at bind time.
     */
    override fun bind(item: ServiceOffering) {
        super.bind(item)
        (itemView as TextView).text = itemView.context.getString(
            R.string.service_choice_standard_offering_bullet,
            item.description
        )
    }
}
