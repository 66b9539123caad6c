/*
 * Reads the account's mpoAmount, which may be null.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.models.Account

object MinimumAmountAccountMapper : (Account) -> Double? {
    override fun invoke(account: Account): Double? =
        account.mpoAmount
}
