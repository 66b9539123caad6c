package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.models.Account

/**
 * Determines if the payment arrangement dialog should be displayed.
 */
internal object PaymentArrangementDialogCheck : (Account, Boolean) -> Boolean {
    override fun invoke(account: Account, arrangementEnabled: Boolean): Boolean =
        with(account) {
            // A null mpoAmount is treated as 0.0, so no dialog is shown.
            !isOnPaymentArrangement && (mpoAmount ?: 0.0) > 0 && arrangementEnabled && !isDisconnected
        }
}
