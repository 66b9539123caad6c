/*
 * Builds the overview header from the account's payment amount due and its last bill's due date,
 * formatted numerically.
 */
package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.utils.numericFormat

internal object OverviewHeaderMapper : (Account) -> OverviewHeader {
    override fun invoke(it: Account): OverviewHeader {
        val paymentAmountDue = it.paymentAmountDue
        // Null when there is no last bill or it has no due date.
        val dueDate: String? = it.lastBill?.dueDate?.run { numericFormat(this) }
        return OverviewHeader(paymentAmountDue, dueDate)
    }
}
