/*
 * Adapts a list of ProfileDeleteAccountItem rows to AccountHolder views, keyed by each item's
 * accountId string.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.view.ViewGroup

import com.solretia.weenergies.uimodels.ProfileDeleteAccountItem
import com.solretia.weenergies.utils.SimpleListAdapter

class AccountAdapter :
        SimpleListAdapter<ProfileDeleteAccountItem, String, AccountHolder>({ it.accountId }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountHolder {
        return AccountHolder(parent)
    }

    public override fun onBindViewHolder(holder: AccountHolder, position: Int) {
        // The !! throws a NullPointerException if getItem returns null for this position.
        val item = getItem(position)!!
        holder.bind(item)
    }
}
