/*
 * Renders one photo in the outage media list as a center-cropped, rounded thumbnail with a remove
 * icon and a hidden camera icon. setViewBindings fetches the views from the binding and wires card
 * and corner-icon clicks, each run through throttle and forwarded to the stored item's cardAction
 * or circleIconAction with the action. bind records that item and loads its uri with Glide.
 */
package com.solretia.weenergies.screens.outages

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemMediaBinding
import com.solretia.weenergies.uimodels.OutageMedia
import com.solretia.weenergies.uimodels.OutageMediaActions
import com.solretia.weenergies.uimodels.PhotoMedia

class PhotoMediaViewHolder(
    parent: ViewGroup,
    action: OutageMediaActions
) : OutageMediaViewHolder<PhotoMedia>(parent, R.layout.list_item_media, action) {
    lateinit var mediaCard: ImageView
    lateinit var cornerIcon: ImageView
    lateinit var cameraIcon: ImageView
    /**
     * Set only in bind, and the click listeners read it, so bind must run before any click or this
     * lateinit access fails.
     */
    private lateinit var item: OutageMedia

    override val binding: ListItemMediaBinding = ListItemMediaBinding.bind(itemView)

    override fun setViewBindings() {
        super.setViewBindings()

        mediaCard = binding.mediaCard
        cornerIcon = binding.mediaCornerIcon
        cameraIcon = binding.mediaCameraIcon

        mediaCard.setOnClickListener{
            throttle {
                item.cardAction(action)
            }
        }
        cornerIcon.setOnClickListener {
            throttle {
                item.circleIconAction(action)
            }
        }
    }

    override fun bind(item: PhotoMedia) {
        super.bind(item)
        this.item = item

        cornerIcon.setImageResource(R.drawable.circle_remove)
        cameraIcon.visibility = View.GONE
        // The radius is 8 dp, converted per screen: at density 2.75 it becomes 22 px, since toInt
        // truncates.
        loadMediaImage(mediaCard, item.uri, 8)
    }

    private fun loadMediaImage(imageView: ImageView, uri: Uri, cornerRadiusDp: Int) {
        // Convert the corner radius from dp to pixels
        val cornerRadiusPx = (cornerRadiusDp * imageView.resources.displayMetrics.density).toInt()
        Glide.with(itemView.context)
            .load(uri)
            .transform(
                CenterCrop(),
                RoundedCorners(cornerRadiusPx)
            )
            .into(mediaCard)
    }

}
