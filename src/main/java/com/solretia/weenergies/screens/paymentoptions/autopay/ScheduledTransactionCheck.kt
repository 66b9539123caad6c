/*
 * Checks whether at least one transaction is in the SCHEDULED state, and an empty list yields
 * false.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.models.Transaction
import com.solretia.weenergies.models.TransactionState

internal object ScheduledTransactionCheck : (List<Transaction>) -> Boolean {
    override fun invoke(transactions: List<Transaction>): Boolean =
        transactions.any { it.transactionState == TransactionState.SCHEDULED }
}
