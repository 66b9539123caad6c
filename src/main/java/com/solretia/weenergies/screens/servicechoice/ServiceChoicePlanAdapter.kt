/*
 * Shows plan rows and header rows in one list. Items are keyed by id through SimpleListAdapter,
 * and each row kind gets its own view holder and callback.
 */
package com.solretia.weenergies.screens.servicechoice

import android.view.ViewGroup
import com.solretia.weenergies.utils.SimpleListAdapter

private const val SERVICE_CHOICE_PLAN_TYPE = 1
private const val HEADER_TYPE = 2

class ServiceChoicePlanAdapter(
    private val planSelectedListener: (planType: UIServiceChoicePlan) -> Unit,
    private val callCustomerServiceListener: () -> Unit
) :
    SimpleListAdapter<UIServiceChoiceListItem, String, ServiceChoiceItemViewHolder>(
        UIServiceChoiceListItem::id) {
    /**
     * Any item that is not a UIServiceChoicePlan, including a new subtype, gets HEADER_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is UIServiceChoicePlan -> SERVICE_CHOICE_PLAN_TYPE
            else -> HEADER_TYPE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ServiceChoiceItemViewHolder =
        when(viewType) {
            // Plan rows get the plan-selected callback. Any other view type builds a header row
            // wired to the customer service callback.
            SERVICE_CHOICE_PLAN_TYPE -> ServiceChoicePlanViewHolder(parent, planSelectedListener)
            else -> ServiceChoiceHeaderViewHolder(parent, callCustomerServiceListener)
        }
}
