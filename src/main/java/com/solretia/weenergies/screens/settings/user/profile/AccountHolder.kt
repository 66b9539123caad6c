/*
 * Binds one ProfileDeleteAccountItem into a list_item_delete_account row: setViewBindings caches
 * the two TextViews from the generated binding, and bind later writes the item's text into them.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.view.ViewGroup
import android.widget.TextView

import com.solretia.weenergies.R
import com.solretia.weenergies.base.BaseViewHolder
import com.solretia.weenergies.databinding.ListItemDeleteAccountBinding
import com.solretia.weenergies.uimodels.ProfileDeleteAccountItem

class AccountHolder(parent: ViewGroup) : BaseViewHolder<ProfileDeleteAccountItem>(parent, R.layout.list_item_delete_account) {

    override val binding = ListItemDeleteAccountBinding.bind(itemView)

    lateinit var accountNickname: TextView
    lateinit var accountId: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        accountId = binding.accountId
        accountNickname = binding.accountNickname
    }

    /**
     * Reads the lateinit fields, so setViewBindings must already have run; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override fun bind(item: ProfileDeleteAccountItem) {
        super.bind(item)
        accountNickname.text = item.compressAdress
        accountId.text = item.accountId
    }
}
