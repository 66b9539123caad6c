/*
 * Extracts the last bill's due date from an account, or null when the account has no last bill.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.models.Account
import org.threeten.bp.LocalDate

internal object CurrentBillDueDateAccountMapper : (Account) -> LocalDate? {
    override fun invoke(account: Account) = account.lastBill?.dueDate
}
