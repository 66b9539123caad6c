/*
 * Lists a plan's service offerings as plain TextView rows and picks the row type from each item's
 * price. Items with a price use the italic style and the add-on holder, which adds the price to
 * the text. Items without a price use the standard holder. Rows are diffed by offering
 * description, which SimpleListAdapter receives as its key selector.
 */
package com.solretia.weenergies.screens.servicechoice

import android.view.ViewGroup
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.models.ServiceOffering
import com.solretia.weenergies.utils.SimpleListAdapter

/**
 * The view type values only need to differ; the standard type is 2 and the add-on type is 1.
 */
private const val STANDARD_INCLUSION_TYPE = 2
private const val ADD_ON_INCLUSION_TYPE = 1

/**
 * Adapter for displaying a service offering's plan's description and add on list.
 * Add on list will be in italics to demarcate them from regular inclusions.
 */
class ServiceChoiceAddOnAdapter :
    SimpleListAdapter<ServiceOffering, String, ServiceChoiceInclusionViewHolder>(ServiceOffering::description) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Any non-null price, including zero, counts as an add-on. For example, a null price
        // returns 2 and gets the standard holder.
        return item.price?.let { ADD_ON_INCLUSION_TYPE } ?: STANDARD_INCLUSION_TYPE
    }

    /**
     * Any view type other than the standard value gets the add-on holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceChoiceInclusionViewHolder =
        if (viewType == STANDARD_INCLUSION_TYPE) {
            ServiceChoiceStandardInclusionViewHolder(
                TextView(
                    parent.context,
                    null,
                    0,
                    R.style.ServiceChoiceInclusion
                )
            )
        } else {
            ServiceChoiceAddOnInclusionViewHolder(
                TextView(
                    parent.context,
                    null,
                    0,
                    R.style.ServiceChoiceInclusion_Italic
                )
            )
        }
}
