/*
 * Maps an account to true when it is not a commercial customer, and false otherwise.
 */
package com.solretia.weenergies.screens.paymentoptions

import com.solretia.weenergies.models.Account

object FinancialAssistanceAccountMapper : (Account) -> Boolean {
    override fun invoke(account: Account): Boolean = !account.isCommercialCustomer()
}
