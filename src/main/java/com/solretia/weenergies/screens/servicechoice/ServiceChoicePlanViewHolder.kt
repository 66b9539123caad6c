/*
 * Shows one plan card with its title, an enrollment badge, the description, the monthly fee, an
 * optional select button and a nested list of offerings. The click handler is attached once in
 * setViewBindings. bind records the current plan in item, so a click always reports the most
 * recently bound plan to the listener.
 */
package com.solretia.weenergies.screens.servicechoice

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemServiceChoicePlanBinding
import com.solretia.weenergies.models.ServiceOffering
import com.solretia.weenergies.utils.getString

class ServiceChoicePlanViewHolder(
    parent: ViewGroup,
    private val listener: (UIServiceChoicePlan) -> Unit
) : ServiceChoiceItemViewHolder(parent, R.layout.list_item_service_choice_plan) {

    lateinit var title: TextView
    lateinit var enrollmentLabel: ImageView
    lateinit var description: TextView
    lateinit var serviceOfferingRecyclerView: RecyclerView
    lateinit var monthlyFee: TextView
    lateinit var selectButton: Button
    override val binding: ListItemServiceChoicePlanBinding = ListItemServiceChoicePlanBinding.bind(itemView)
    /**
     * bind sets this value, and onSelectPlanClick needs it to be non-null.
     */
    private var item: UIServiceChoicePlan? = null

    override fun setViewBindings() {
        super.setViewBindings()
        title = binding.planTitle
        enrollmentLabel = binding.planEnrollmentLabel
        description = binding.planDescription
        serviceOfferingRecyclerView = binding.serviceOfferingRecyclerView
        monthlyFee = binding.planMonthlyFee
        selectButton = binding.selectPlanButton
        // The lambda calls onSelectPlanClick, which reads item when the click happens. This lets a
        // recycled holder report its new plan without adding a new listener.
        selectButton.setOnClickListener { onSelectPlanClick() }
    }

    override fun bind(item: UIServiceChoiceListItem) {
        super.bind(item)

        // The cast assumes that only UIServiceChoicePlan items reach this holder. Any other item
        // type throws ClassCastException.
        val plan = item as UIServiceChoicePlan

        this.item = plan

        title.text = plan.name

        enrollmentLabel.visibility = if (plan.isEnrolled) View.VISIBLE else View.GONE

        description.text = plan.description

        monthlyFee.text = itemView.context.getString(R.string.usd_format_monthly_fee, plan.monthlyFee)

        // A null cardButtonText means the plan has no button. The old text is cleared and the
        // button hidden, so a recycled card does not keep the previous plan's label.
        if (plan.cardButtonText == null) {
            selectButton.text = ""
            selectButton.visibility = View.GONE
        } else {
            selectButton.text = itemView.context.getString(plan.cardButtonText)
            selectButton.visibility = View.VISIBLE
        }

        val serviceOfferingAdapter: ServiceChoiceAddOnAdapter = ServiceChoiceAddOnAdapter()
        serviceOfferingRecyclerView.adapter = serviceOfferingAdapter

        // Standard offerings are listed first, then add-ons. For example, two standard offerings
        // and one add-on give three rows in that order.
        val serviceOfferingList: MutableList<ServiceOffering> = plan.standardOfferings.toMutableList()
        serviceOfferingList.addAll(plan.addOns)
        serviceOfferingAdapter.submitList(serviceOfferingList)
    }

    private fun onSelectPlanClick() {
        listener(item!!)
    }
}
