/*
 * Reads the remaining installment count, returning 0 when the content or the count is null.
 * Although the declared type is Int?, it never returns null.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.PaymentArrangementDetails

internal object RemainingCountOf : (PaymentArrangementDetails) -> Int? {
    override fun invoke(details: PaymentArrangementDetails) = details.fullAccessContent?.remainingInstallmentCount ?: 0
}
