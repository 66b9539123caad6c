/*
 * Gathers the bank account, amount, payment date and account into one Tuple4, in the same order
 * that SchedulePaymentCall destructures.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Tuple4
import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.AutopayBankAccount
import com.solretia.weenergies.screens.makepayment.PaymentAmount
import com.solretia.weenergies.screens.makepayment.PaymentDate

internal object ScheduleTupleBuilder : (AutopayBankAccount?, PaymentAmount?, PaymentDate, Account) -> Tuple4<AutopayBankAccount?, PaymentAmount?, PaymentDate, Account> {
    /**
     * The bank account and amount stay nullable here, and nothing is checked.
     */
    override fun invoke(bankAccount: AutopayBankAccount?, amount: PaymentAmount?, dateItem: PaymentDate, account: Account) = Tuple4(bankAccount, amount, dateItem, account)
}
