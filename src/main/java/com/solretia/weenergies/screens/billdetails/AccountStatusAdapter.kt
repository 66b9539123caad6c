/*
 * Shows a list of account status items, handing each row to a new AccountStatusItemViewHolder that
 * binds the item at that position. Every row shares the same phone-number click callback. Item ids
 * come from each item's sortedIndex.
 */
package com.solretia.weenergies.screens.billdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.solretia.weenergies.R
import com.solretia.weenergies.uimodels.AccountStatusListItem

class AccountStatusAdapter(
    private val accountStatuses: List<AccountStatusListItem>,
    private val phoneNumberClickListener: () -> Unit
) : BaseAdapter() {
    /**
     * Returns the item itself, as Any, for the base adapter's contract.
     */
    override fun getItem(position: Int): Any = accountStatuses[position]

    override fun getItemId(position: Int): Long = accountStatuses[position].sortedIndex

    override fun getCount(): Int = accountStatuses.size

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup?): View {
        // Reuses the recycled row when the list passes one and only inflates when it is null;
        // attachToRoot is false because the list view adds the row itself.
        val viewHolderView: View = view ?: LayoutInflater.from(viewGroup?.context)
                .inflate(R.layout.account_status_item, viewGroup, false)
        // bind every time so recycled views show the item at this position
        AccountStatusItemViewHolder(viewHolderView, phoneNumberClickListener)
            .bind(accountStatuses[position])
        return viewHolderView
    }
}
