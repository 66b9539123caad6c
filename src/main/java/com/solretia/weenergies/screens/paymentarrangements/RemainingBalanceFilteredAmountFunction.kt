/*
 * Formats a balance as the bare dollar-amount resource, without the remaining-balance message
 * around it.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.uimodels.getToDollarAmountResource
import com.solretia.weenergies.utils.StringResource

internal object RemainingBalanceFilteredAmountFunction : (Double) -> StringResource {
    override fun invoke(balance: Double): StringResource = getToDollarAmountResource(balance)
}
