/*
 * Shows a plan's add-ons with a holder chosen by the enrollment flag set at construction. Enrolled
 * users get read-only detail rows. Other users get selectable rows wired to addOnClickListener,
 * which does nothing by default. Rows are diffed by the wrapped offering's description.
 */
package com.solretia.weenergies.screens.servicechoice

import android.view.ViewGroup
import com.solretia.weenergies.models.ServiceOffering
import com.solretia.weenergies.utils.SimpleListAdapter

private const val SELECTABLE_ADD_ON = 0
private const val DETAILS_ADD_ON = 1

class ServiceChoiceAddOnDetailAdapter(
    private val enrolledInPlan: Boolean,
    private val addOnClickListener: (ServiceOffering) -> Unit = {}
) : SimpleListAdapter<UIPlanDetailsAddOn, String, ServiceChoiceAddOnViewHolder>({ it.data.description }) {

    // Every row returns the same type, because it depends only on enrolledInPlan and not on the
    // position.
    override fun getItemViewType(position: Int): Int = if (enrolledInPlan) DETAILS_ADD_ON else SELECTABLE_ADD_ON

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceChoiceAddOnViewHolder {
        return if (viewType == DETAILS_ADD_ON) {
            ServiceChoiceAddOnDetailsViewHolder(parent)
        } else {
            ServiceChoiceSelectableDetailsViewHolder(parent, addOnClickListener)
        }
    }
}
