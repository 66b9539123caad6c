/*
 * Adapts a list of outage media entries and picks an add-file or photo holder from each item's
 * runtime class. Each item is its own key, and every holder gets the same action handler.
 */
package com.solretia.weenergies.screens.outages

import android.view.ViewGroup

import com.solretia.weenergies.uimodels.AddFileMedia
import com.solretia.weenergies.uimodels.OutageMedia
import com.solretia.weenergies.uimodels.OutageMediaActions
import com.solretia.weenergies.uimodels.PhotoMedia
import com.solretia.weenergies.utils.SimpleListAdapter
import com.solretia.weenergies.utils.viewType

class OutageMediaAdapter(private val action: OutageMediaActions) : SimpleListAdapter<OutageMedia, OutageMedia, OutageMediaViewHolder<OutageMedia>>(
    { it }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutageMediaViewHolder<OutageMedia> {
        // This mapping and getItemViewType must use the same viewType helper; any other media
        // subclass throws here.
        @Suppress("UNCHECKED_CAST")
        return when(viewType) {
            viewType(AddFileMedia::class) -> AddMediaViewHolder(parent, action) as OutageMediaViewHolder<OutageMedia>
            viewType(PhotoMedia::class) -> PhotoMediaViewHolder(parent, action) as OutageMediaViewHolder<OutageMedia>
            else -> throw IllegalArgumentException("No ViewHolder with viewType=$viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return viewType(getItem(position)::class)
    }

    // Writes the file-level hasErrorPermission flag, which every adapter instance shares.
    fun changeErrorPermissionsState(hasError: Boolean){
        hasErrorPermission = hasError
    }
}
