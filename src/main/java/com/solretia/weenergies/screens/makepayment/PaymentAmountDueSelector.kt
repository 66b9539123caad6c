/*
 * Function object that reads an account's paymentAmountDue, used as the mapper for Either results.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.models.Account

object PaymentAmountDueSelector : (Account) -> Double {
    override fun invoke(it: Account): Double {
        return it.paymentAmountDue
    }
}
