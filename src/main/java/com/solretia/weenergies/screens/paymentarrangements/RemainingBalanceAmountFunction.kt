/*
 * Wraps a balance as the dollar-amount argument of the remaining-balance message string resource.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.R
import com.solretia.weenergies.uimodels.getToDollarAmountResource
import com.solretia.weenergies.utils.StringResource

internal object RemainingBalanceAmountFunction : (Double) -> StringResource {
    /**
     * The formatted amount is nested inside the message, not returned alone.
     */
    override fun invoke(balance: Double): StringResource =
        StringResource(R.string.payment_arrangements_remaining_balance_message, getToDollarAmountResource(balance))
}
