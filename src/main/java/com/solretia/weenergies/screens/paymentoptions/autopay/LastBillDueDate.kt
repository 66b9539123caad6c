/*
 * Reads the due date of the account's last bill, or null when there is none.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.models.Account
import org.threeten.bp.LocalDate

object LastBillDueDate: (Account) -> LocalDate? {
    override fun invoke(it: Account) = it.lastBill?.dueDate
}
