/*
 * Adapts UIDefaultPayArrangementPlan items for SimpleListAdapter, passing it the reference
 * UIDefaultPayArrangementPlan::count, with StringResource as the second type argument.
 */
package com.solretia.weenergies.screens.paymentarrangements

import android.view.ViewGroup
import com.solretia.weenergies.uimodels.UIDefaultPayArrangementPlan
import com.solretia.weenergies.utils.SimpleListAdapter
import com.solretia.weenergies.utils.StringResource

class PayArrangementDefaultPlanAdapter(private val itemClickListener: (Int) -> Unit) :
    SimpleListAdapter<UIDefaultPayArrangementPlan, StringResource, DefaultPayArrangementViewHolder>(UIDefaultPayArrangementPlan::count) {

    /**
     * All view holders share one listener, which receives an Int.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DefaultPayArrangementViewHolder(parent, itemClickListener)

}
