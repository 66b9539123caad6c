/*
 * Supplies bill history rows to SimpleListAdapter, which receives formattedDate as its
 * String-typed item selector; every view holder gets the same click listener.
 */
package com.solretia.weenergies.screens.billdetails.history

import android.view.ViewGroup
import com.solretia.weenergies.utils.SimpleListAdapter

class BillHistoryAdapter(
    private val itemClickListener: (Int) -> Unit
) : SimpleListAdapter<BillHistoryListItem, String, BillHistoryViewHolder>(BillHistoryListItem::formattedDate) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillHistoryViewHolder {
        return BillHistoryViewHolder(parent, itemClickListener)
    }
}
