/*
 * Picks the bill payment action that an account's state calls for.
 */
package com.solretia.weenergies.screens.overview

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.uimodels.BillPaymentActionState

internal object PaymentActionStateAccountMapper : (Account) -> BillPaymentActionState {
    override fun invoke(account: Account): BillPaymentActionState {
        // Order matters: a closed account that still has a payment amount skips HIDDEN and gets
        // MAKE_PAYMENT, or ADDITIONAL_PAYMENT if it also has credits.
        return when {
            account.isClosed && !account.hasPaymentAmount -> {
                BillPaymentActionState.HIDDEN
            }
            account.hasPaymentAmount && !account.hasCredits -> {
                BillPaymentActionState.MAKE_PAYMENT
            }
            else -> BillPaymentActionState.ADDITIONAL_PAYMENT
        }
    }
}
