/*
 * Shows a DescriptionListItem in an edit-profile row. setViewBindings caches the label and body
 * TextViews from the layout binding, and bind writes the item's label and body into them after the
 * base class's own bind. Because the views are lateinit, setViewBindings has to run before bind.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.view.ViewGroup
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.ListItemEditProfileDescriptionBinding
import com.solretia.weenergies.uimodels.DescriptionListItem

class DescriptionViewHolder(
    parent: ViewGroup
) : EditProfileViewHolder<DescriptionListItem>(parent, R.layout.list_item_edit_profile_description) {
    lateinit var labelView: TextView
    lateinit var bodyView: TextView

    override val binding = ListItemEditProfileDescriptionBinding.bind(this.itemView)

    override fun setViewBindings() {
        super.setViewBindings()

        this.labelView = this.binding.editProfileDescriptionLabel
        this.bodyView = this.binding.editProfileDescriptionBody
    }

    override fun bind(item: DescriptionListItem) {
        super.bind(item)

        this.labelView.setText(item.label)
        this.bodyView.setText(item.body)
    }
}
