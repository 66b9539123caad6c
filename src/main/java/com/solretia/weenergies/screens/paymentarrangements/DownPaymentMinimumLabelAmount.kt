/*
 * Turns a minimum down payment into label text, pairing the down-payment-minimum string with the
 * amount formatted by toNonNegativeDollarAmountResource.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.R
import com.solretia.weenergies.uimodels.toNonNegativeDollarAmountResource
import com.solretia.weenergies.utils.StringResource

internal object DownPaymentMinimumLabelAmount : (Double) -> StringResource {
  override fun invoke(minimumDownPayment: Double): StringResource = StringResource(
    R.string.payment_arrangements_down_payment_minimum,
    minimumDownPayment.toNonNegativeDollarAmountResource,
  )
}
