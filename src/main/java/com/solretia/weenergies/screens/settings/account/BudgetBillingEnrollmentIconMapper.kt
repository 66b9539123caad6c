/*
 * Picks the enrolled label drawable when the account is on budget billing, and the not-enrolled
 * drawable otherwise.
 */
package com.solretia.weenergies.screens.settings.account

import com.solretia.weenergies.R
import com.solretia.weenergies.models.Account

internal object BudgetBillingEnrollmentIconMapper : (Account) -> Int {

    override fun invoke(account: Account): Int =
        if (account.isOnBudgetBilling) R.drawable.ic_label_enrolled else R.drawable.ic_label_not_enrolled

}
