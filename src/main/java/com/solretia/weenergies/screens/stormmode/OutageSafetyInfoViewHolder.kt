/*
 * Binds an outage safety bundle into a list item that holds a nested list of tips. setViewBindings
 * must run before bind, because bind reads the lateinit infoRecycler. Each bind finds the longest
 * tip body text, builds a fresh OutageSafetyInfoAdapter with it and the learn-more callback,
 * submits the tips and attaches the adapter.
 */
package com.solretia.weenergies.screens.stormmode

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.ListItemOutageSafetyInfoBinding
import com.solretia.weenergies.utils.getString

class OutageSafetyInfoViewHolder(
    parent: ViewGroup,
    private val learnMoreClickListener: (Int) -> Unit
) : BaseViewHolder<UIOutageSafetyBundle>(parent, R.layout.list_item_outage_safety_info) {

    override val binding: ListItemOutageSafetyInfoBinding =
        ListItemOutageSafetyInfoBinding.bind(itemView)

    override fun setViewBindings() {
        super.setViewBindings()
        binding.run {
            infoRecycler = tipsRecycler
        }
    }

    lateinit var infoRecycler: RecyclerView
    private var largestBodyText: String = ""

    private lateinit var infoAdapter: OutageSafetyInfoAdapter

    override fun bind(item: UIOutageSafetyBundle) {
        super.bind(item)

        val infoList = item.infoList

        // Get the longest body string included in the item's info list.
        largestBodyText = infoList.map { tipInfo ->
            getString(itemView, tipInfo.body)
        }.maxByOrNull { it.length } ?: ""

        infoAdapter = OutageSafetyInfoAdapter(
            learnMoreClickListener,
            largestBodyText
        )

        infoAdapter.submitList(item.infoList)

        // Bind runs again each time this holder is reused, so the margin decoration is added only
        // the first time; adding it on every bind would stack the margins.
        if (infoRecycler.itemDecorationCount == 0) {
            infoRecycler.addItemDecoration(
                OutageSafetyCardViewHolder.MarginItemDecoration(32)
            )
        }

        infoRecycler.adapter = infoAdapter
    }
}
