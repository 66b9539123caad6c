package com.solretia.weenergies.screens.paymentoptions.budgetbilling

import com.solretia.weenergies.models.Account

/**
 * Tests if the account is enrolled in BB.
 */
object IsEnrolledAccount : (Account) -> Boolean {
    /**
     * Enrollment is taken solely from the account's budget billing flag.
     */
    override fun invoke(account: Account): Boolean = account.isOnBudgetBilling
}
