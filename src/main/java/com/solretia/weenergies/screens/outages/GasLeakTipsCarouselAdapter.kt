/*
 * Turns tip bundles into carousel view holders that share one learn-more callback, giving
 * SimpleListAdapter each bundle's toString result as its String key.
 */
package com.solretia.weenergies.screens.outages

import android.view.ViewGroup
import com.solretia.weenergies.utils.SimpleListAdapter
import com.solretia.weenergies.utils.StringResource

class GasLeakTipsCarouselAdapter(
	private val learnMoreClickListener: (StringResource) -> Unit,
) : SimpleListAdapter<UIGasLeakTipBundle, String, GasLeakTipsCarouselViewHolder>(UIGasLeakTipBundle::toString) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GasLeakTipsCarouselViewHolder {
		return GasLeakTipsCarouselViewHolder(parent, learnMoreClickListener)
	}
}
