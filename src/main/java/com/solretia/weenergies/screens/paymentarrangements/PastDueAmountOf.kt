/*
 * Formats the arrangement's past-due balance as a dollar-amount string resource. If
 * fullAccessContent or pastDueBalance is null, 0.0 is formatted instead, so an amount is always
 * produced.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.uimodels.toDollarAmountResource
import com.solretia.weenergies.utils.StringResource

internal object PastDueAmountOf : (PaymentArrangementDetails) -> StringResource {
    override fun invoke(details: PaymentArrangementDetails) =
        (details.fullAccessContent?.pastDueBalance ?: 0.0).toDollarAmountResource
}
