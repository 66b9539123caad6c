/*
 * Shows one gas leak tip card: setViewBindings caches the binding's views in the lateinit fields,
 * and bind then fills them from a GasLeakTipsCarouselCard. The title and icon are hidden when
 * absent, and tapping learn more passes the card's url resource to the listener.
 */
package com.solretia.weenergies.screens.outages

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.ListItemGasLeakTipCardBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.view.HtmlTextView

class GasLeakTipsCardViewHolder(
	parent: ViewGroup,
	private val sizingText: String,
	private val learnMoreClickListener: (StringResource) -> Unit,
) : BaseViewHolder<GasLeakTipsCarouselCard>(parent, R.layout.list_item_gas_leak_tip_card) {

	override val binding: ListItemGasLeakTipCardBinding = ListItemGasLeakTipCardBinding.bind(itemView)

	// initialized in setViewBindings
	lateinit var label: TextView
	lateinit var icon: ImageView
	lateinit var body: HtmlTextView
	lateinit var sizingTextView: TextView
	lateinit var learnMoreText: TextView

	/**
	 * Must run before bind, because reading an unassigned lateinit view throws
	 * UninitializedPropertyAccessException.
	 */
	override fun setViewBindings() {
		super.setViewBindings()

		label = binding.carouselItemLabel
		icon = binding.carouselItemIcon
		sizingTextView = binding.carouselItemSizingText
		body = binding.carouselItemBody
		learnMoreText = binding.learnMoreTextview
	}

	override fun bind(item: GasLeakTipsCarouselCard) {
		super.bind(item)

		// The same text goes on every card; GasLeakTipsCarouselViewHolder passes the longest body
		// in the bundle here.
		sizingTextView.text = sizingText

		with(label) {
			// Both branches set visibility because a recycled holder may still show the previous
			// card's label.
			if (item.title != StringResource.EMPTY) {
				text = itemView.getString(item.title)
				isVisible = true
			} else {
				isVisible = false
			}
		}

		body.text = itemView.getString(item.body)
		// The listener is replaced on every bind, so a reused view reports the current card's url
		// and not an earlier one.
		learnMoreText.setOnClickListener { learnMoreClickListener(item.url) }

		// A null icon hides the image view, and a non-null one sets it visible again in case an
		// earlier card hid it.
		item.icon?.let {
			icon.setImageResource(it)
			icon.isVisible = true
		} ?: run { icon.isVisible = false }
	}
}
