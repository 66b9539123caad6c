/*
 * Shows the payment options card only for open accounts that are not smart meter accounts.
 */
package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.models.Account

internal object PaymentOptionsCardVisibility :
    (Account, Boolean) -> Boolean {
    override fun invoke(account: Account, isSmartMeter: Boolean): Boolean {
        return !account.isClosed && !isSmartMeter
    }
}
