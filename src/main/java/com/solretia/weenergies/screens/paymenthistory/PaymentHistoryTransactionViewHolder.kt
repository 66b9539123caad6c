/*
 * Renders one transaction row in the payment history list and forwards taps on its cancel button.
 * setViewBindings caches the layout's views and attaches the button listener. bind fills those
 * views for the transaction being shown and records that transaction, so a tap reports the row's
 * current item. Optional parts (transaction id, cancel button, autopay label) are shown or removed
 * with GONE per transaction.
 */
package com.solretia.weenergies.screens.paymenthistory

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solretia.weenergies.R
import com.solretia.weenergies.databinding.TransactionHistoryTransactionBinding
import com.solretia.weenergies.uimodels.TransactionHistoryListItem
import com.solretia.weenergies.uimodels.TransactionHistoryTransaction
import com.solretia.weenergies.utils.getString

internal class PaymentHistoryTransactionViewHolder(
    parent: ViewGroup,
    private val cancelPaymentClickListener: (TransactionHistoryTransaction) -> Unit
) : PaymentHistoryViewHolder(parent, R.layout.transaction_history_transaction) {
    override val binding: TransactionHistoryTransactionBinding = TransactionHistoryTransactionBinding.bind(itemView)

    /**
     * Replaced on every bind, because holders are reused for different rows and the cancel
     * listener must report the one now shown.
     */
    private lateinit var item: TransactionHistoryTransaction
    lateinit var transaction: ConstraintLayout
    lateinit var date: TextView
    lateinit var cardInformation: TextView
    lateinit var transactionId: TextView
    lateinit var amount: TextView
    lateinit var cancelPaymentButton: ImageButton
    lateinit var automaticPayment: TextView

    override fun setViewBindings() {
        super.setViewBindings()
        transaction = binding.transaction
        date = binding.date
        cardInformation = binding.cardInformation
        transactionId = binding.transactionId
        amount = binding.amount
        cancelPaymentButton = binding.cancelPaymentButton
        automaticPayment = binding.automaticPaymentLabel
        // The lambda reads item when the tap happens, not when it is attached, so a rebound holder
        // needs no new listener.
        cancelPaymentButton.setOnClickListener { cancelPaymentClickListener(item) }
    }

    override fun bind(item: TransactionHistoryListItem) {
        super.bind(item)

        val transaction = item as TransactionHistoryTransaction
        this.item = transaction
        date.text = transaction.formattedDate
        cardInformation.text = getString(itemView, transaction.type)
        amount.text = getString(itemView, transaction.amount)
        // The id text is cleared when absent, so a reused holder does not keep a previous row's
        // id.
        transactionId.text = if(transaction.hasTransactionId) itemView.resources.getString(R.string.payment_history_transaction_id, item.id) else ""
        // Each flag sets both VISIBLE and GONE, because a recycled holder would otherwise keep the
        // previous row's visibility. GONE also frees the space the view took.
        transactionId.visibility = if(transaction.hasTransactionId) View.VISIBLE else View.GONE
        cancelPaymentButton.visibility = if (transaction.isCancellable) View.VISIBLE else View.GONE
        automaticPayment.visibility = if(transaction.isAutoPayEnabled) View.VISIBLE else View.GONE
    }
}
