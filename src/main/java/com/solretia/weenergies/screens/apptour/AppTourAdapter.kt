/*
 * Shows a fixed list of tour pages, each bound by a new AppTourViewHolder.
 */
package com.solretia.weenergies.screens.apptour

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.solretia.weenergies.utils.SimpleListAdapter

class AppTourAdapter(appTourItems: List<AppTourItem>) :
    SimpleListAdapter<AppTourItem, Int, AppTourViewHolder>(AppTourItem::image) {

    init {
        // The list is submitted once, when the adapter is built.
        submitList(appTourItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AppTourViewHolder(parent)

    override fun onBindViewHolder(holder: AppTourViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
