/*
 * Binds a section header row in the edit-profile list by putting the item's title on the row's
 * root view.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.view.ViewGroup
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.uimodels.SectionListItem

class SectionViewHolder(parent: ViewGroup) :
    EditProfileViewHolder<SectionListItem>(parent, R.layout.list_item_edit_profile_section) {

    /**
     * The layout's root view must be a TextView, or this cast throws when the holder is created.
     */
    private val textView: TextView = itemView as TextView

    override fun bind(item: SectionListItem) {
        super.bind(item)
        textView.setText(item.title)
    }
}
