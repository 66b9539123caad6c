/*
 * Returns true only when the account's last bill exists, has a non-null billImageId, and the
 * account is not disconnected.
 */
package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.models.Account

internal object BillingStatementVisibilityAccountMapper : (Account) -> Boolean {
    override fun invoke(account: Account) =
        account.lastBill?.billImageId != null && !account.isDisconnected
}
