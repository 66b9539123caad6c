package com.solretia.weenergies.screens.moveorders.moveservice

import android.view.ViewGroup
import com.solretia.weenergies.utils.SimpleListAdapter

/**
 * The identifier key is the id, so every item made by initEmpty shares the same empty key.
 */
class AutocompleteAdapter(
    private val listener: (AutocompleteItem) -> Unit = {},
) : SimpleListAdapter<AutocompleteItem, String, AutocompleteViewHolder>(
    identifier = AutocompleteItem::id
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = AutocompleteViewHolder(
        parent,
        listener
    )

    override fun onBindViewHolder(holder: AutocompleteViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        holder.bind(item)
    }

}
