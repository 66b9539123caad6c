/*
 * Draws horizontal dividers between payment rows, with no start margin and an end margin of 48,
 * and switches the divider to error_red next to an expired-card row.
 */
package com.solretia.weenergies.screens.viewpaymentmethod

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solretia.weenergies.R
import com.solretia.weenergies.utils.HorizontalBorderLineItemDecoration

internal class UIPaymentCardsListItemDecoration : HorizontalBorderLineItemDecoration(marginStart = 0, marginEnd = 48) {
    override fun getDividerColor(parent: RecyclerView, child: View, state: RecyclerView.State): Int {
        val itemPosition = parent.getChildAdapterPosition(child)
        val nextItemViewHolder = parent.findViewHolderForAdapterPosition(itemPosition + 1)
        val itemViewHolder = parent.findViewHolderForAdapterPosition(itemPosition)

        // Checking both this row and the next one colours the dividers on both sides of an expired
        // row. A null holder, for example past the last row, just fails the check.
        return if(nextItemViewHolder is PaymentCardExpiredViewHolder || itemViewHolder is PaymentCardExpiredViewHolder) {
            R.color.error_red
        } else {
            super.getDividerColor(parent, child, state)
        }
    }
}
