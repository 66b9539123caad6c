/*
 * Builds a vertical bill breakdown from a BillBreakdown. It inflates one row layout per card and
 * per line item, and appends every row directly to this LinearLayout. setData clears the layout,
 * then walks the cards in order and picks a group, total, line, empty-title or cancel-button
 * layout by card type. Line items that belong to a group row are still siblings in this layout;
 * the GroupViewHolder only keeps references to them and flips their visibility when its row is
 * tapped. Tooltip and cancel callbacks live in fields set through the two listener setters.
 */
package com.solretia.weenergies.screens.billdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.solretia.weenergies.R
import com.solretia.weenergies.uimodels.ActivitySinceLastBillCard
import com.solretia.weenergies.uimodels.AmountDueCard
import com.solretia.weenergies.uimodels.AutomaticPaymentCard
import com.solretia.weenergies.uimodels.BillBreakdown
import com.solretia.weenergies.uimodels.BillDetailGroupItem
import com.solretia.weenergies.uimodels.BillDetailLineItem
import com.solretia.weenergies.uimodels.BudgetBillingDueCard
import com.solretia.weenergies.uimodels.OtherChargesCard
import com.solretia.weenergies.uimodels.PreviousBalanceCard
import com.solretia.weenergies.uimodels.ServiceChargeCard
import com.solretia.weenergies.uimodels.TotalBillChargesCard
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString

class ExpandableBillList(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    /**
     * Read when a tooltip is tapped, not when the row is built, so setting it after setData still
     * takes effect.
     */
    private var onTooltipClick: (objectIdRef: Int) -> Unit = {}
    /**
     * Unlike the tooltip callback, this value is handed to the button at build time, so
     * setOnCancelClickListener must run before setData for the button to use it.
     */
    private var onCancelButtonClick: () -> Unit = {}

    init {
        orientation = LinearLayout.VERTICAL
    }

    fun setData(breakdown: BillBreakdown) {
        // Every call rebuilds from scratch, so repeated calls do not stack rows; an empty
        // billItems list leaves the layout empty.
        removeAllViews()
        // index is only used to hide the top divider of the card at position 0, so the first title
        // or total row has no line above it.
        breakdown.billItems.forEachIndexed { index, item ->
            when (item) {
                is ServiceChargeCard -> {
                    val holder = inflateTitleLayout(item.descriptionId, item.amount, index)
                    // Each line row is first added to this layout right after the title row, then
                    // registered with the holder, which hides it until the title is tapped.
                    item.items.forEach { holder.addLineItemView(inflateLineItemLayout(it.description, it.amount).view) }
                }
                is OtherChargesCard -> {
                    // The empty title row acts as a spacer header; the single line after it shows
                    // the card total under a fixed label.
                    addView(LayoutInflater.from(context).inflate(R.layout.bill_breakdown_empty_title, this, false))
                    inflateLineItemLayout(StringResource(R.string.bill_detail_total_other_charges), item.amount)
                }
                is PreviousBalanceCard -> {
                    addView(LayoutInflater.from(context).inflate(R.layout.bill_breakdown_empty_title, this, false))
                    item.items.forEach { inflateLineItemLayout(it.description, it.amount) }
                }
                is TotalBillChargesCard -> inflateTotalLayout(R.string.bill_detail_total_bill_charges, item.amount, index)
                is BudgetBillingDueCard -> {
                    inflateTotalLayout(item.titleId, item.amount, index, item.tooltipDescriptionId)
                    item.items.forEach { inflateLineItemLayout(it.description, it.amount) }
                }
                is ActivitySinceLastBillCard -> {
                    val holder = inflateTitleLayout(R.string.bill_detail_activity_since_last_bill, item.amount, index)
                    // Recolors the value text already set by inflateTitleLayout; other group cards
                    // keep the layout's default color.
                    holder.valueTextView.setTextColor(ContextCompat.getColor(context, R.color.bill_details_positive_status_color))
                    item.items.forEach { holder.addLineItemView(inflateLineItemLayout(it.description, it.amount).view) }
                }
                is AmountDueCard -> {
                    inflateTotalLayout(item.titleId, item.amount, index)
                    item.items.forEach { inflateLineItemLayout(it.description, it.amount) }
                }
                is AutomaticPaymentCard -> {
                    inflateTitleLayout(item.titleId, item.amount, index).valueTextView.setTextColor(
                            ContextCompat.getColor(context, R.color.bill_details_positive_status_color)
                    )
                    // Bank details and the cancel button are optional rows, each controlled by its
                    // own flag on the card.
                    if (item.showBankAccountDetails) inflateLineItemLayout(item.accountDescription, item.accountNumber)
                    if (item.showCancelButton) inflateCancelButton(item.buttonCancel, onCancelButtonClick)
                }
            }
        }
    }

    private fun inflateTitleLayout(descriptionId: Int, amount: StringResource, index: Int): GroupViewHolder {
        // Inflating with attachToRoot false gives the view this layout's params; addView below
        // then attaches it after every row added earlier.
        val layoutView = LayoutInflater.from(context).inflate(R.layout.bill_breakdown_group_item, this, false)
        return GroupViewHolder(layoutView).apply {
            groupDivider.visibility = if (index == 0) View.INVISIBLE else View.VISIBLE
            // descriptionId is a plain resource id read through Context, while amount goes through
            // the StringResource helper.
            nameTextView.text = context.getString(descriptionId)
            valueTextView.text = getString(context, amount)
            addView(layoutView)
        }
    }

    private fun inflateLineItemLayout(description: StringResource, amount: StringResource? = null): LineItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.bill_breakdown_child_item, this, false)
        return LineItemViewHolder(view).apply {
            nameTextView.text = getString(context, description)
            // With a null amount the value view keeps whatever text the layout defines.
            amount?.let { valueTextView.text = getString(context, it) }
            addView(view)
        }
    }

    private fun inflateCancelButton(buttonTextView: StringResource, onClick: () -> Unit): ButtonViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.bill_breakdown_cancel_button, this, false)
        return ButtonViewHolder(view).apply {
            button.text = getString(context, buttonTextView)
            // Calls the lambda captured when the button was built, not the current field value.
            button.setOnClickListener { onClick() }
            addView(view)
        }
    }

    private fun inflateTotalLayout(
            descriptionId: Int,
            amount: StringResource,
            index: Int,
            tooltipDescriptionId: Int? = null
    ): TotalViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.bill_breakdown_total, this, false)
        return TotalViewHolder(view).apply {
            groupDivider.visibility = if (index == 0) View.INVISIBLE else View.VISIBLE
            nameTextView.text = context.getString(descriptionId)
            valueTextView.text = getString(context, amount)
            // Without a tooltip id the icon is made INVISIBLE rather than GONE, so it keeps its
            // space and values stay aligned across total rows.
            if (tooltipDescriptionId != null) {
                tooltipView.setOnClickListener { onTooltipClick(tooltipDescriptionId) }
            } else {
                tooltipView.visibility = View.INVISIBLE
            }
            addView(view)
        }
    }

    fun setOnInfoClickListener(onTooltipClick: (objectIdRef: Int) -> Unit) {
        this.onTooltipClick = onTooltipClick
    }

    fun setOnCancelClickListener(onButtonClick: () -> Unit) {
        this.onCancelButtonClick = onButtonClick
    }

    /**
     * Holds a title row and the line rows that belong to it; it stays reachable through the click
     * listener set on the row after setData returns.
     */
    private class GroupViewHolder(view: View) {
        var groupDivider: View = view.findViewById(R.id.group_item_divider)
        var nameTextView: TextView = view.findViewById(R.id.name)
        var indicatorImageView: ImageView = view.findViewById(R.id.indicator)
        var valueTextView: TextView = view.findViewById(R.id.value)

        private val childViews = mutableListOf<View>()
        /**
         * Starts true to match children being GONE when added, so the first tap shows them.
         */
        private var hidden: Boolean = true

        init {
            indicatorImageView.setImageResource(R.drawable.ic_down_dark_grey)
            // The arrow stays invisible until addLineItemView registers a child, so a group with
            // no items shows no arrow, though a tap still flips the state.
            indicatorImageView.visibility = View.INVISIBLE
            view.setOnClickListener {
                toggleExpanded()
            }
        }

        fun addLineItemView(view: View) {
            view.visibility = View.GONE
            childViews.add(view)
            indicatorImageView.visibility = View.VISIBLE
        }

        private fun toggleExpanded() {
            // Example: after two taps hidden is true again, so the children return to GONE and the
            // arrow points down.
            hidden = !hidden
            val viewVisibility = if (hidden) View.GONE else View.VISIBLE
            childViews.forEach { it.visibility = viewVisibility }
            if (hidden) {
                indicatorImageView.setImageResource(R.drawable.ic_down_dark_grey)
            } else {
                indicatorImageView.setImageResource(R.drawable.ic_up_dark_grey)
            }
        }
    }

    private class TotalViewHolder(view: View) {
        var groupDivider: View = view.findViewById(R.id.group_item_divider)
        var nameTextView: TextView = view.findViewById(R.id.name)
        var valueTextView: TextView = view.findViewById(R.id.value)
        var tooltipView: View = view.findViewById(R.id.field_tooltip)
    }

    private class ButtonViewHolder(btnView: View) {
        var button: Button = btnView.findViewById(R.id.bill_breakdown_button_item)
    }

    private class LineItemViewHolder(val view: View) {
        var nameTextView: TextView = view.findViewById(R.id.name)
        var valueTextView: TextView = view.findViewById(R.id.value)
    }
}
