/*
 * Renders a section title row in the payment history list. setViewBindings caches the title view
 * from the layout binding, and bind casts the list item to TransactionHistoryHeader and shows the
 * string resource it names.
 */
package com.solretia.weenergies.screens.paymenthistory

import android.view.ViewGroup
import android.widget.TextView
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.TransactionHistoryHeaderBinding
import com.solretia.weenergies.uimodels.TransactionHistoryHeader
import com.solretia.weenergies.uimodels.TransactionHistoryListItem

internal class PaymentHistoryHeaderViewHolder(parent: ViewGroup) : PaymentHistoryViewHolder(parent, R.layout.transaction_history_header) {
    override val binding: TransactionHistoryHeaderBinding = TransactionHistoryHeaderBinding.bind(itemView)

    lateinit var paymentHistoryHeader: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        paymentHistoryHeader = binding.paymentHistoryHeader
    }

    override fun bind(item: TransactionHistoryListItem) {
        super.bind(item)

        // Any other item type throws ClassCastException here; the adapter creates this holder only
        // for items that are not transactions.
        val header = item as TransactionHistoryHeader
        paymentHistoryHeader.text = itemView.context.getString(header.titleResourceId)
    }
}
