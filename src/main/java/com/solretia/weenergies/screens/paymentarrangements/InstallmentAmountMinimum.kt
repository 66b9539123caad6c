/*
 * Computes the smallest installment that pays off the remaining balance within the maximum payment
 * count.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.PaymentArrangementDetails
import kotlin.math.ceil

internal object InstallmentAmountMinimum : (PaymentArrangementDetails, Double) -> Double {
  override fun invoke(
    paymentArrangementDetails: PaymentArrangementDetails,
    remainingBalance: Double,
  ): Double {
    val fullAccessContent = paymentArrangementDetails.fullAccessContent

    return if (fullAccessContent != null) {
      // Will be rounded up to the hundredths place
      ceil(100 * remainingBalance / fullAccessContent.maximumPaymentCount) / 100.0
    } else 0.0
  }
}
