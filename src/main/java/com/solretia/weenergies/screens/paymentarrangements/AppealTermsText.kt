package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.PaymentArrangementDetails

// Joins the appeal terms into paragraphs, or gives an empty string when there are none
internal object AppealTermsText : (PaymentArrangementDetails) -> String {
  override fun invoke(details: PaymentArrangementDetails): String {
    // Null content, null terms or an empty list all give "". ["A", "B"] gives "A\n\nB".
    return details.fullAccessContent?.appealTerms?.joinToString("\n\n") ?: ""
  }
}
