/*
 * Feeds InfoCarouselCard items to carousel view holders, keyed by each card's index. On every
 * submitList it resolves all card bodies to strings and keeps the longest one. Each holder created
 * afterwards receives that string as its sizing text.
 */
package com.solretia.weenergies.screens.paymentoptions

import android.content.Context
import android.view.ViewGroup
import com.solretia.weenergies.utils.SimpleListAdapter
import com.solretia.weenergies.utils.getString

class InfoCarouselAdapter(
    private val context: Context
) : SimpleListAdapter<InfoCarouselCard, Int, InfoCarouselViewHolder>(InfoCarouselCard::index) {

    private var largestBodyText: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        InfoCarouselViewHolder(
            parent,
            largestBodyText
        )

    override fun onBindViewHolder(holder: InfoCarouselViewHolder, position: Int) =
        holder.bind(getItem(position))

    /**
     * For bodies of 40, 120 and 75 characters, the 120-character text is kept. A null or empty
     * list yields "". Holders created earlier keep the sizing text they were given at
     * construction.
     */
    override fun submitList(list: List<InfoCarouselCard>?) {
        largestBodyText =
            list?.map {
                context.getString(it.body)
            }?.maxByOrNull { it.length } ?: ""
        super.submitList(list)
    }
}
