/*
 * Feeds a list of log text lines to a RecyclerView, with one plain-text row per list entry.
 */
package com.solretia.weenergies.screens.debug

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class ViewLogsAdapter : RecyclerView.Adapter<ViewLogsViewHolder>() {
    private var items = emptyList<String>()

    fun submitList(list: List<String>) {
        this.items = list
        // The whole list is swapped at once, so every row is rebound and no item-level diffing is
        // done.
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewLogsViewHolder = ViewLogsViewHolder(parent)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewLogsViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
