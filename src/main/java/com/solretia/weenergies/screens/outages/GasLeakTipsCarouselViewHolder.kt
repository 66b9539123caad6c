/*
 * Binds a tip bundle as a titled carousel. bind resolves every card body, keeps the longest one,
 * and builds a fresh card adapter from it and the learn-more listener. The card list goes to that
 * adapter, the adapter goes to the nested RecyclerView, and the dot indicator is attached last.
 */
package com.solretia.weenergies.screens.outages

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.ListItemGasLeakTipsCarouselBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.view.DotsView

class GasLeakTipsCarouselViewHolder(
	parent: ViewGroup,
	private val learnMoreClickListener: (StringResource) -> Unit,
) : BaseViewHolder<UIGasLeakTipBundle>(parent, R.layout.list_item_gas_leak_tips_carousel) {

	override val binding: ListItemGasLeakTipsCarouselBinding = ListItemGasLeakTipsCarouselBinding.bind(itemView)
	/**
	 * Stays empty when the bundle has no tips, because maxByOrNull then returns null.
	 */
	private var largestBodyText: String = ""

	// initialized in setViewBindings
	lateinit var title: TextView
	lateinit var tipsRecycler: RecyclerView
	lateinit var tipsDotIndicator: DotsView

	// created in bind
	private lateinit var tipsAdapter: GasLeakTipsCardAdapter

	override fun setViewBindings() {
		super.setViewBindings()
		title = binding.tipsTitle
		tipsRecycler = binding.tipsRecycler
		tipsDotIndicator = binding.tipsDots
	}

	/**
	 * Needs setViewBindings to have run first. For bodies of 40, 120 and 120 characters,
	 * maxByOrNull keeps the first 120-character one.
	 */
	override fun bind(item: UIGasLeakTipBundle) {
		super.bind(item)

		// longest card body, used to size every card alike
		largestBodyText = item.tips.map { itemView.getString(it.body) }
			.maxByOrNull { it.length } ?: ""

		title.text = itemView.getString(item.title)
		// A new adapter is built on each bind, so the sizing text given to every card always comes
		// from the current bundle.
		tipsAdapter = GasLeakTipsCardAdapter(learnMoreClickListener, largestBodyText)
		tipsAdapter.submitList(item.tips)
		tipsRecycler.adapter = tipsAdapter
		tipsDotIndicator.attachToRecyclerView(tipsRecycler)
	}
}
