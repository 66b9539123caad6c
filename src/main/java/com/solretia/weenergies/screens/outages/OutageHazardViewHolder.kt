/*
 * Shows one hazard option as a card. On bind it sets the name and icon from the hazard, then
 * switches the border, check mark, text color and icon tint between a selected and an unselected
 * style. Taps go through the item stored at bind time, so a tap reports whichever item was bound
 * last.
 */
package com.solretia.weenergies.screens.outages

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.OutageHazardBinding
import com.solretia.weenergies.screens.outages.ReportOutageViewModel.UIHazardItem
import com.solretia.weenergies.uimodels.Hazard

class OutageHazardViewHolder(
    private val parent: ViewGroup,
    private val itemClickListener: (item: UIHazardItem) -> Unit
) : BaseViewHolder<UIHazardItem>(parent, R.layout.outage_hazard) {

    /**
     * Null until the first bind, and the click handler ignores taps until then; each rebind on
     * recycle replaces it, so taps report the current item.
     */
    private var uiHazardItem: UIHazardItem? = null
    override val binding = OutageHazardBinding.bind(itemView)
    lateinit var hazardCard: ImageView
    lateinit var hazardCheck: ImageView
    lateinit var hazardName: TextView
    lateinit var hazardIcon: ImageView

    init {
        itemView.setOnClickListener {
            uiHazardItem?.let { item ->
                itemClickListener(item)
            }
        }
    }

    /**
     * bind reads these lateinit fields, so they must be assigned before the first bind or access
     * throws.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        hazardCard = binding.hazardCard
        hazardCheck = binding.hazardCheckMark
        hazardName = binding.hazardName
        hazardIcon = binding.hazardIcon
    }

    override fun bind(item: UIHazardItem) {
        super.bind(item)

        uiHazardItem = item // store item in case of lambda
        hazardName.setText(item.hazard.text)
        hazardIcon.setImageResource(item.hazard.icon)

        // Both branches set the same four properties, so a recycled holder never keeps the
        // previous item's selection styling.
        if(item.isSelected) {
            hazardCard.setBackgroundResource(R.drawable.card_border_primary)
            hazardCheck.setBackgroundResource(R.drawable.circle_checked)
            hazardName.setTextColor(ContextCompat.getColor(parent.context, R.color.almost_black))
            hazardIcon.setColorFilter(ContextCompat.getColor(parent.context, R.color.accent))
        } else {
            hazardCard.setBackgroundResource(R.drawable.card_dark_border_grey)
            hazardCheck.setBackgroundResource(R.drawable.circle_unchecked)
            hazardName.setTextColor(ContextCompat.getColor(parent.context, R.color.lighter_dark_gray))
            hazardIcon.setColorFilter(ContextCompat.getColor(parent.context, R.color.lighter_dark_gray))
        }

        // If it's this is the "none" use case, remove the icon
        if(item.hazard == Hazard.NONE) {
            // This replaces the name set from the hazard above, so it must stay after that step;
            // visibility is reset in both branches for recycled holders.
            hazardName.setText(R.string.outage_hazard_none)
            hazardIcon.visibility = View.GONE
        } else {
            hazardIcon.visibility = View.VISIBLE
        }
    }
}
