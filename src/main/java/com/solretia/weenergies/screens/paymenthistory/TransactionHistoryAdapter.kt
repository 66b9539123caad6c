/*
 * Feeds the payment history list and picks a holder class per item. Transactions get a row holder
 * that carries the cancel callback, and every other item gets a header holder. SimpleListAdapter
 * uses each item's id as its key.
 */
package com.solretia.weenergies.screens.paymenthistory

import android.view.ViewGroup
import com.solretia.weenergies.uimodels.TransactionHistoryListItem
import com.solretia.weenergies.uimodels.TransactionHistoryTransaction
import com.solretia.weenergies.utils.SimpleListAdapter

private const val HEADER_TYPE = 2
private const val TRANSACTION_TYPE = 1

internal class TransactionHistoryAdapter(private val cancelPaymentClickListener: (TransactionHistoryTransaction) -> Unit)
    : SimpleListAdapter<TransactionHistoryListItem, String, PaymentHistoryViewHolder>(TransactionHistoryListItem::id) {

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is TransactionHistoryTransaction) TRANSACTION_TYPE else HEADER_TYPE
    }

    /**
     * Any view type other than TRANSACTION_TYPE produces a header holder. This matches
     * getItemViewType, which falls back to HEADER_TYPE.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentHistoryViewHolder {
        val viewHolder: PaymentHistoryViewHolder =
            if (viewType == TRANSACTION_TYPE) {
                PaymentHistoryTransactionViewHolder(parent, cancelPaymentClickListener)
            }
            else {
                PaymentHistoryHeaderViewHolder(parent)
            }
        return viewHolder
    }
}
