/*
 * Adapts plan-type rows for a list, where each item is itself a list of UIServiceChoiceListItem,
 * and gives every view holder the plan-selected and call-customer-service callbacks.
 */
package com.solretia.weenergies.screens.servicechoice

import android.view.ViewGroup
import com.solretia.weenergies.utils.SimpleListAdapter

class ServiceChoicePlanTypeAdapter(
    private val planSelectedListener: ((UIServiceChoicePlan) -> Unit),
    private val callCustomerServiceListener: () -> Unit
) :
    SimpleListAdapter<
            List<UIServiceChoiceListItem>,
            String,
                    ServiceChoicePlanTypeViewHolder
            >(List<UIServiceChoiceListItem>::toString) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceChoicePlanTypeViewHolder =
        ServiceChoicePlanTypeViewHolder(parent, planSelectedListener, callCustomerServiceListener)

    // This rebinds the row at the given position, so its holder is redrawn from the current item.
    fun resetScroll(position: Int) {
        notifyItemChanged(position)
    }

}
