/*
 * Turns a list of gas leak tip cards into card view holders, giving SimpleListAdapter each card's
 * index and handing every holder the same sizing text and learn-more callback.
 */
package com.solretia.weenergies.screens.outages

import android.view.ViewGroup
import com.solretia.weenergies.utils.SimpleListAdapter
import com.solretia.weenergies.utils.StringResource

class GasLeakTipsCardAdapter(
	private val learnMoreClickListener: (StringResource) -> Unit,
	private val sizingText: String,
) : SimpleListAdapter<GasLeakTipsCarouselCard, Int, GasLeakTipsCardViewHolder>(GasLeakTipsCarouselCard::index) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GasLeakTipsCardViewHolder {
		return GasLeakTipsCardViewHolder(parent, sizingText, learnMoreClickListener)
	}
}
