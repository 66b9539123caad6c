/*
 * Renders one InfoCarouselCard into the carousel list item and hides the title and icon views when
 * the card has none. The sizing string is fixed when the holder is constructed and is written on
 * every bind.
 */
package com.solretia.weenergies.screens.paymentoptions

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.ListItemInfoCarouselBinding
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.getString
import com.solretia.weenergies.view.HtmlTextView

class InfoCarouselViewHolder(
    parent: ViewGroup,
    private val sizingText: String
) : BaseViewHolder<InfoCarouselCard>(parent, R.layout.list_item_info_carousel) {

    override val binding: ListItemInfoCarouselBinding = ListItemInfoCarouselBinding.bind(itemView)

    lateinit var label: TextView
    lateinit var icon: ImageView
    lateinit var sizingTextView: TextView
    lateinit var body: HtmlTextView

    /**
     * bind reads these lateinit fields, so this must run before the first bind.
     */
    override fun setViewBindings() {
        super.setViewBindings()
        label = binding.carouselItemLabel
        icon = binding.carouselItemIcon
        sizingTextView = binding.carouselItemSizingText
        body = binding.carouselItemBody
    }

    override fun bind(item: InfoCarouselCard) {
        super.bind(item)

        // The same string is written on every bind, so a recycled holder keeps identical sizing
        // text.
        sizingTextView.text = sizingText

        // Both branches set the label's visibility because holders are recycled. A label shown for
        // one card must be hidden again for a later card whose title equals StringResource.EMPTY.
        if (item.title != StringResource.EMPTY) {
            label.text = itemView.getString(item.title)
            label.visibility = View.VISIBLE
        } else {
            label.visibility = View.GONE
        }

        body.text = itemView.getString(item.body)

        // A non-null icon is a drawable resource id. A null icon sets the view to GONE, so a
        // recycled holder does not keep the previous card's icon visible.
        item.icon?.let {
            icon.setImageResource(it)
            icon.visibility = View.VISIBLE
        } ?: run { icon.visibility = View.GONE }
    }
}
