/*
 * Gives true when the account has no last bill, and false otherwise.
 */
package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.models.Account

internal object LastBillMissingCheck : (Account) -> Boolean {
    override fun invoke(it: Account): Boolean {
        return it.lastBill == null
    }
}
