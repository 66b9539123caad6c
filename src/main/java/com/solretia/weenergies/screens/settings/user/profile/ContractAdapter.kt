/*
 * Creates a ContractViewHolder for every view type. SimpleListAdapter is given accountNumber as
 * the String key for each ContractListItem.
 */
package com.solretia.weenergies.screens.settings.user.profile

import android.view.ViewGroup

import com.solretia.weenergies.utils.SimpleListAdapter

class ContractAdapter : SimpleListAdapter<ContractListItem, String, ContractViewHolder>(
    ContractListItem::accountNumber
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractViewHolder {
        return ContractViewHolder(parent)
    }
}
