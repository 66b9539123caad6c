/*
 * Reads whether custom terms are enabled, treating missing full-access content as enabled.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.PaymentArrangementDetails

internal object IsCustomTermsEnabledDetails : (PaymentArrangementDetails) -> Boolean {
  override fun invoke(paymentArrangementDetails: PaymentArrangementDetails): Boolean {
    return paymentArrangementDetails.fullAccessContent?.isCustomTermsEnabled ?: true
  }
}
