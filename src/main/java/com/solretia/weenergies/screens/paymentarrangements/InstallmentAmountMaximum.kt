/*
 * Caps an installment at the smaller of the arrangement's maximum installment and the remaining
 * balance. Without full-access content, only the balance applies.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.PaymentArrangementDetails

internal object InstallmentAmountMaximum : (PaymentArrangementDetails, Double) -> Double {
  override fun invoke(
    paymentArrangementDetails: PaymentArrangementDetails,
    remainingBalance: Double,
  ): Double = minOf(
    paymentArrangementDetails.fullAccessContent?.maximumInstallmentAmount ?: Double.MAX_VALUE,
    remainingBalance
  )
}
