/*
 * One transaction history row with preformatted date, amount and type text, plus flags for
 * autopay, cancellability and whether a transaction id exists.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.utils.StringResource

data class TransactionHistoryTransaction(
    override val id: String,
    val formattedDate: String,
    val amount: StringResource,
    val isAutoPayEnabled: Boolean,
    val isCancellable: Boolean,
    val hasTransactionId: Boolean,
    val type: StringResource
) : TransactionHistoryListItem(id)
