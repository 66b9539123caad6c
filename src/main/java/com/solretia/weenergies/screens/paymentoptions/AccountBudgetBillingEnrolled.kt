package com.solretia.weenergies.screens.paymentoptions

import com.solretia.weenergies.models.Account

/**
 * Return if an account is enrolled for budget billing
 */
internal object AccountBudgetBillingEnrolled : (Account) -> Boolean {

    override fun invoke(account: Account): Boolean {
        return account.isOnBudgetBilling
    }

}
