/*
 * Builds the minimum down payment as a dollar string without a currency symbol, taken from the
 * details' full-access content.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.R
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.utils.StringResource

internal object DownPaymentMinimumNoSymbolAmount :
  (PaymentArrangementDetails) -> StringResource {
  override fun invoke(paymentArrangementDetails: PaymentArrangementDetails): StringResource {
    // Details without full-access content show 0.0 instead of failing.
    val minimumDownPayment =
      paymentArrangementDetails.fullAccessContent?.minimumDownPayment ?: 0.0
    return StringResource(R.string.usd_format_no_symbol, minimumDownPayment)
  }
}
