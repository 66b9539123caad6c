/*
 * Extracts the reasons an arrangement is ineligible. It gives an empty list when the full-access
 * content or its reason list is null, so callers never receive null.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.DisplayMessage
import com.solretia.weenergies.models.PaymentArrangementDetails

internal object IneligibilityReasonsDetails :
  (PaymentArrangementDetails) -> List<DisplayMessage> {
  override fun invoke(paymentArrangementDetails: PaymentArrangementDetails):
      List<DisplayMessage> {
    return paymentArrangementDetails.fullAccessContent?.ineligibilityReasons
      ?: emptyList()
  }
}
