/*
 * Binds a spacer row in the edit-profile list and sets its minimum height from the item's size.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.view.ViewGroup
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemEditProfileSpacerBinding
import com.solretia.weenergies.uimodels.SpacerListItem

class SpacerViewHolder(parent: ViewGroup) :
    EditProfileViewHolder<SpacerListItem>(parent, R.layout.list_item_edit_profile_spacer) {

    override val binding = ListItemEditProfileSpacerBinding.bind(itemView)

    override fun bind(item: SpacerListItem) {
        super.bind(item)
        val resources = itemView.resources
        // This when is an expression over the enum, so it must cover every Size value, and a new
        // value will not compile until it has a branch here.
        val size = when (item.size) {
            SpacerListItem.Size.DEFAULT -> resources.getDimensionPixelSize(R.dimen.space_s)
            SpacerListItem.Size.FOOTER -> resources.getDimensionPixelSize(R.dimen.space_xxl)
        }
        // This sets only a minimum, so content inside the row could still make it taller.
        itemView.minimumHeight = size
    }
}
