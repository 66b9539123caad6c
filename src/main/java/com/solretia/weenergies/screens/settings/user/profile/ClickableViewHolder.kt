/*
 * Renders one tappable row of the edit-profile list and sends taps to the shared
 * EditProfileActions. setViewBindings fills the lateinit view fields from the binding, so it must
 * run before bind, which writes to them. bind keeps the item so the click listener can run that
 * item's action later. The item's style picks the label colour and whether the arrow shows.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemEditProfileClickableBinding
import com.solretia.weenergies.uimodels.ClickableListItem
import com.solretia.weenergies.uimodels.EditProfileActions
import com.solretia.weenergies.utils.getString

class ClickableViewHolder(
    parent: ViewGroup,
    private val actions: EditProfileActions
) : EditProfileViewHolder<ClickableListItem>(parent, R.layout.list_item_edit_profile_clickable) {
    override val binding: ListItemEditProfileClickableBinding = ListItemEditProfileClickableBinding.bind(itemView)
    lateinit var arrowView: ImageView
    lateinit var detailView: TextView
    private lateinit var item: ClickableListItem
    lateinit var labelView: TextView
    lateinit var imgLabel: ImageView

    init {
        // The listener reads item when the tap happens, not when it is set up, so it runs the
        // action of the most recently bound row. This relies on bind having stored an item first.
        // throttle wraps each call.
        itemView.setOnClickListener { throttle { item.action.invoke(actions) } }
    }

    override fun setViewBindings() {
        super.setViewBindings()

        labelView = binding.editProfileClickableLabel
        detailView = binding.editProfileClickableDetail
        arrowView = binding.editProfileClickableArrow
        imgLabel = binding.imgEditProfileClickableLabel
    }

    override fun bind(item: ClickableListItem) {
        super.bind(item)

        this.item = item

        val context = itemView.context
        // CONTACT rows use the default text colour and show the arrow, while LINK rows use the
        // link colour and hide it.
        val labelColor = when (item.style) {
            ClickableListItem.Style.CONTACT -> ContextCompat.getColor(context, R.color.text_color_default)
            ClickableListItem.Style.LINK -> ContextCompat.getColor(context, R.color.clickable_text_link)
        }
        labelView.setTextColor(labelColor)

        val arrowVisibility = when (item.style) {
            ClickableListItem.Style.CONTACT -> View.VISIBLE
            ClickableListItem.Style.LINK -> View.GONE
        }
        arrowView.visibility = arrowVisibility

        labelView.text = getString(context, item.label)
        detailView.text = getString(context, item.detail)

        // An imageDescription of 0 is treated as meaning no image.
        if (item.imageDescription != 0) {
            imgLabel.setImageResource(item.imageDescription)
            imgLabel.visibility = View.VISIBLE
        }

        // The accessibility description comes from item.description, which is a separate field
        // from the visible label and detail.
        itemView.contentDescription = getString(context, item.description)
    }
}
