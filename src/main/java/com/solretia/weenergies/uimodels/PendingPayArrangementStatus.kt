/*
 * Builds an account status entry for a pending payment arrangement, with the amount and due date
 * passed as format arguments into its status text.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

data class PendingPayArrangementStatus(
        val amount: Double,
        val amountDueDate: String)
    : AccountStatusListItem(
        accountStatusIcon = R.drawable.account_status_negative_circle,
        status = StringResource(R.string.bill_details_status_pending_pay_arrangement, amount, amountDueDate),
        sortedIndex = 2L
)
