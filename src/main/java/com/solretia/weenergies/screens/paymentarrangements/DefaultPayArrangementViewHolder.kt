/*
 * Inflates one list row for a default pay arrangement plan and fills it from a
 * UIDefaultPayArrangementPlan. bind copies the plan's selection state into the radio button, its
 * amount and count into two text views, and its best-offer flag into an icon's visibility. A
 * single click listener, set once on the whole row in init, reports the id of the plan bound most
 * recently to the callback passed to the constructor.
 */
package com.solretia.weenergies.screens.paymentarrangements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.ListItemPaymentArrangementDefaultBinding
import com.solretia.weenergies.uimodels.UIDefaultPayArrangementPlan
import com.solretia.weenergies.utils.getString

/**
 * This class extends the [BaseViewHolder] and displays a single list item for the various
 * default pay arrangement plans.
 */
class DefaultPayArrangementViewHolder(
    parent: ViewGroup,
    itemClickListener: (id: Int) -> Unit
) : BaseViewHolder<UIDefaultPayArrangementPlan>(
    LayoutInflater.from(parent.context).inflate(R.layout.list_item_payment_arrangement_default, parent, false)
) {
    lateinit var radioButton: RadioButton
    lateinit var amount: TextView
    lateinit var count: TextView
    lateinit var bestOfferLabel: ImageView

    override val binding = ListItemPaymentArrangementDefaultBinding.bind(itemView)

    override fun setViewBindings() {
        super.setViewBindings()
        radioButton = binding.suggestedPlanRadio
        amount = binding.suggestedPlanMonthlyAmount
        count = binding.suggestedPlanNumberOfPayments
        bestOfferLabel = binding.suggestedPlanBestOfferIcon
    }

    init {
        itemView.setOnClickListener {
            // Clicks that arrive before the first bind do nothing, because item is still null.
            item?.id?.also { itemClickListener(it) }
        }
    }

    /**
     * Kept so the listener set once in init always reports the plan currently shown as the holder
     * is reused for other rows.
     */
    private var item: UIDefaultPayArrangementPlan? = null
    override fun bind(item: UIDefaultPayArrangementPlan) {
        super.bind(item)
        this.item = item

        // The checked state comes only from the model; a row click only reports the id and never
        // checks the radio button itself.
        radioButton.isChecked = item.isSelected
        amount.text = itemView.context.getString(item.amount)
        count.text = itemView.context.getString(item.count)
        // GONE removes the icon from the layout instead of leaving an empty gap.
        bestOfferLabel.visibility = if (item.isBestOffer) View.VISIBLE else View.GONE
    }
}
