/*
 * Shows the list cell for adding a media file to an outage report. The card and corner icon views
 * are looked up once, and their click listeners are set once. Each bind then stores the current
 * item and redraws the card border and add icon. Clicks read the stored item, so bind must have
 * run before any tap.
 */
package com.solretia.weenergies.screens.outages

import android.view.ViewGroup
import android.widget.ImageView
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemMediaBinding
import com.solretia.weenergies.uimodels.AddFileMedia
import com.solretia.weenergies.uimodels.OutageMedia
import com.solretia.weenergies.uimodels.OutageMediaActions

class AddMediaViewHolder(parent: ViewGroup, action: OutageMediaActions) :
    OutageMediaViewHolder<AddFileMedia>(parent, R.layout.list_item_media, action = action) {

    override val binding = ListItemMediaBinding.bind(itemView)
    lateinit var cornerIcon: ImageView
    lateinit var mediaCard: ImageView
    /**
     * Kept so the click listeners, set only once, call the actions of whatever item the cell shows
     * now.
     */
    private lateinit var item: OutageMedia

    override fun setViewBindings() {
        super.setViewBindings()
        with(binding) {
            // The label is needed because, inside with(binding), a bare mediaCard would mean the
            // binding's own view.
            this@AddMediaViewHolder.mediaCard = this.mediaCard
            cornerIcon = this.mediaCornerIcon
        }

        mediaCard.setOnClickListener {
            // Each click passes the holder's action to the stored item's lambda, wrapped in
            // throttle.
            throttle { item.cardAction.invoke(action) }
        }

        cornerIcon.setOnClickListener {
            throttle { item.circleIconAction.invoke(action) }
        }
    }

    override fun bind(item: AddFileMedia) {
        super.bind(item)
        this.item = item

        // The dashed red border is used when hasErrorPermission is true, and grey otherwise.
        val colorId = if (hasErrorPermission) R.drawable.card_dark_border_dashed_red
            else R.drawable.card_dark_border_dashed_grey

        mediaCard.setImageResource(colorId)
        cornerIcon.setImageResource(R.drawable.circle_add)
    }
}
