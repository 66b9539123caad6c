/*
 * Maps an account to three flags in this order: disconnected, closed, and whether it has no last
 * bill.
 */
package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.models.Account

internal object AccountFlagsMapper : (Account) -> Triple<Boolean, Boolean, Boolean> {
    override fun invoke(account: Account) = Triple(
        account.isDisconnected,
        account.isClosed,
        account.lastBill == null
    )
}
