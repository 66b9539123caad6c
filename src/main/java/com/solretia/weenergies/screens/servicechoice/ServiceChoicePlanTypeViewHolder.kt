/*
 * Shows one page of service-choice items as a nested scrolling list. Each bind builds a new
 * ServiceChoicePlanAdapter with the holder's plan-selected and call-customer-service callbacks,
 * then hands it the page's items.
 */
package com.solretia.weenergies.screens.servicechoice

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.PageServiceChoicePlanListBinding

class ServiceChoicePlanTypeViewHolder(
    parent: ViewGroup,
    private val planSelectedListener: (UIServiceChoicePlan) -> Unit,
    private val callCustomerServiceListener: () -> Unit,
) : BaseViewHolder<List<UIServiceChoiceListItem>>(parent, R.layout.page_service_choice_plan_list) {

    lateinit var planRecyclerView: RecyclerView
    override val binding: PageServiceChoicePlanListBinding = PageServiceChoicePlanListBinding.bind(itemView)

    override fun setViewBindings() {
        super.setViewBindings()
        // bind reads planRecyclerView, so this assignment must already have run by the time bind
        // is called.
        planRecyclerView = binding.recyclerView
    }

    override fun bind(item: List<UIServiceChoiceListItem>) {
        super.bind(item)

        // Every bind attaches a new adapter, so the new list is not compared with what the page
        // showed before.
        val adapter = ServiceChoicePlanAdapter(planSelectedListener, callCustomerServiceListener)
        planRecyclerView.adapter = adapter
        adapter.submitList(item)
    }
}
