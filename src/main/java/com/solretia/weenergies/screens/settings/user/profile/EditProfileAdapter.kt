/*
 * Turns edit-profile list items into rows backed by one of four holder kinds. getItemViewType asks
 * each item for its holder class through viewHolderClass and converts that class to an integer
 * with viewType. onCreateViewHolder matches the integer back to a holder, and only
 * ClickableViewHolder is given the actions object.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.view.ViewGroup
import com.solretia.weenergies.uimodels.ClickableListItem
import com.solretia.weenergies.uimodels.DescriptionListItem
import com.solretia.weenergies.uimodels.EditProfileActions
import com.solretia.weenergies.uimodels.EditProfileListItem
import com.solretia.weenergies.uimodels.SectionListItem
import com.solretia.weenergies.uimodels.SpacerListItem
import com.solretia.weenergies.utils.SimpleListAdapter
import com.solretia.weenergies.utils.viewType

class EditProfileAdapter(
	private val actions: EditProfileActions
) : SimpleListAdapter<EditProfileListItem, EditProfileListItem, EditProfileViewHolder<EditProfileListItem>>({ it }) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditProfileViewHolder<EditProfileListItem> {
		// An item class outside these four reaches the else branch and throws
		// IllegalArgumentException, so each new row type needs its own branch here.
		return when (viewType) {
			viewType(SectionListItem::class) -> SectionViewHolder(parent)
			viewType(DescriptionListItem::class) -> DescriptionViewHolder(parent)
			viewType(SpacerListItem::class) -> SpacerViewHolder(parent)
			viewType(ClickableListItem::class) -> ClickableViewHolder(parent, actions)
			else -> throw IllegalArgumentException("No ViewHolder with viewType=$viewType")
		} as EditProfileViewHolder<EditProfileListItem>
	}

	override fun getItemViewType(position: Int) = viewType(getItem(position).viewHolderClass())
}
