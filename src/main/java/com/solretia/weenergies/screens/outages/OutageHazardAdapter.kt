/*
 * Builds a list adapter for hazard items, keyed by each hazard's enum ordinal, whose view holders
 * all forward taps to the one click callback given at construction.
 */
package com.solretia.weenergies.screens.outages

import android.view.ViewGroup

import com.solretia.weenergies.screens.outages.ReportOutageViewModel.UIHazardItem
import com.solretia.weenergies.utils.SimpleListAdapter

class OutageHazardAdapter(
    private val itemClickListener: (item: UIHazardItem) -> Unit
) : SimpleListAdapter<UIHazardItem, Int, OutageHazardViewHolder>({ it.hazard.ordinal }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutageHazardViewHolder {
        return OutageHazardViewHolder(parent, itemClickListener)
    }
}
