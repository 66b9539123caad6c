/*
 * Turns LocationAccount lists into LocationViewHolder rows. Each holder gets the same click
 * listener, and the base adapter gets the name property as its String-typed key function.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import android.view.ViewGroup
import com.solretia.weenergies.utils.SimpleListAdapter

class LocationChooserAdapter(
    private val listener: (LocationAccount) -> Unit = { }
) : SimpleListAdapter<LocationAccount, String, LocationViewHolder>(LocationAccount::name) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder =
        LocationViewHolder(parent, listener)

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = getItem(position)
        holder.bind(item)
    }
}
