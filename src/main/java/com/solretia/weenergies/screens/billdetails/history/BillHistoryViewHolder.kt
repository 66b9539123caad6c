/*
 * Renders one bill history row and reports taps by adapter position. setViewBindings fills the
 * lateinit view fields from the generated binding, and bind must run after it, because bind writes
 * to those fields. Usage rows show electric and gas lines, with spacing that shifts when one of
 * the lines is hidden. Bill rows show a dollar amount and hide the gas line.
 */
package com.solretia.weenergies.screens.billdetails.history

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.ListItemBillHistoryBinding
import com.solretia.weenergies.uimodels.toDollarAmountResource
import com.solretia.weenergies.uimodels.toElectricUsageResource
import com.solretia.weenergies.uimodels.toGasUsageResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.utils.setMargin

class BillHistoryViewHolder(
    parent: ViewGroup,
    private val itemClickListener: (Int) -> Unit
) : BaseViewHolder<BillHistoryListItem>(parent, R.layout.list_item_bill_history) {
    final override val binding = ListItemBillHistoryBinding.bind(itemView)

    private var item: BillHistoryListItem? = null
    lateinit var selectionView: View
    lateinit var labelView: TextView
    lateinit var amountView: TextView
    lateinit var gasUsage: TextView

    init {
        // The position is read when the tap happens, not when the row is bound, so a row the
        // adapter has moved still reports its current index.
        itemView.setOnClickListener { itemClickListener(bindingAdapterPosition) }
    }

    override fun setViewBindings() {
        super.setViewBindings()
        selectionView = binding.billHistoryItemSelection
        labelView = binding.billHistoryItemLabel
        amountView = binding.billHistoryItemAmount
        gasUsage = binding.billHistoryItemGasUsage
    }

    override fun bind(item: BillHistoryListItem) {
        super.bind(item)
        this.item = item
        if (item.isFromUsage) {
            selectionView.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            val label = itemView.context.getString(item.formatResource, item.formattedDate)
            labelView.text = label
            // A missing usage value is treated as zero. Values below 0.01
            // count as zero and hide their line.
            val electric = item.electricUsage ?: 0
            amountView.visibility = if (electric >= 0.01) View.VISIBLE else View.GONE
            amountView.text = itemView.context.getString(electric.toElectricUsageResource)
            // When the electric line is hidden, the gas line takes the space_s top margin in its
            // place. For example, electric 0.0 gives gas a top margin of space_s, and electric 3.5
            // gives it 0.
            val topMargin = if (electric >= 0.01) 0 else itemView.resources.getDimensionPixelSize(R.dimen.space_s)
            gasUsage.setMargin(top = topMargin)

            val gas = item.gasUsage ?: 0.0
            gasUsage.visibility = if (gas >= 0.01) View.VISIBLE else View.GONE
            // The same rule applies in reverse: a hidden gas line moves the space_s gap to the
            // bottom of the electric line.
            val electricUsageMargin = if (gas >= 0.01) 0 else itemView.resources.getDimensionPixelSize(R.dimen.space_s)
            amountView.setMargin(bottom = electricUsageMargin)
            gasUsage.text = itemView.context.getString(gas.toGasUsageResource)
        } else {
            selectionView.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            val label = itemView.context.getString(item.formatResource, item.formattedDate)
            labelView.text = label
            amountView.text = itemView.context.getString(item.amount.toDollarAmountResource)
            // The top margin and the gas line are set here because a recycled holder may still
            // carry a usage row's layout.
            amountView.setMargin(top = 0)
            gasUsage.visibility = View.GONE
        }
    }
}
