/*
 * Shows the budget-billing card only for accounts on budget billing whose budget billing is not
 * flagged as expiring.
 */
package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.models.Account

internal object BudgetBillingCardVisibility : (Account, Boolean) -> Boolean {
    override fun invoke(account: Account, expiring: Boolean) =
        account.isOnBudgetBilling && !expiring
}
