/*
 * Picks the enrolled label drawable when the account pays automatically, and the not-enrolled
 * drawable in every other case.
 */
package com.solretia.weenergies.screens.settings.account

import com.solretia.weenergies.R
import com.solretia.weenergies.models.Account

internal object AutopayEnrollmentIconMapper : (Account) -> Int {
    override fun invoke(account: Account): Int = when {
        account.isOnAutomaticPayment -> R.drawable.ic_label_enrolled
        else -> R.drawable.ic_label_not_enrolled
    }
}
