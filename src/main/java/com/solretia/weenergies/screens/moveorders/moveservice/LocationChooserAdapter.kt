package com.solretia.weenergies.screens.moveorders.moveservice

import android.view.ViewGroup
import com.solretia.weenergies.utils.SimpleListAdapter

/**
 * The identifier key is name, not accountId, so two accounts with the same name share one key.
 */
class LocationChooserAdapter(
    private val listener: (LocationAccount) -> Unit = {},
) : SimpleListAdapter<LocationAccount, String, LocationViewHolder>(
    identifier = LocationAccount::name
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = LocationViewHolder(
        parent,
        listener
    )

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        holder.bind(item)
    }

}
