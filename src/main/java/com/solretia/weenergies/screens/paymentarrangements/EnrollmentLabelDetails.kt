/*
 * Picks the icon and accessibility text for an arrangement's status label, returned as a pair of
 * drawable and string resource ids.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.R
import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementDetails
import kotlin.Pair

internal object EnrollmentLabelDetails :
  (PaymentArrangementDetails) -> Pair<Int, Int> {
  override fun invoke(paymentArrangementDetails: PaymentArrangementDetails):
      Pair<Int, Int> {
    // Order matters: enrolled and pending win even when ineligibility reasons exist. For example,
    // a PENDING arrangement that has reasons still gets the payment-due label.
    return if (paymentArrangementDetails.enrolledState == EnrolledState.ENROLLED) {
      Pair(R.drawable.ic_label_enrolled, R.string.accessibility_enrolled)
    } else if (paymentArrangementDetails.enrolledState == EnrolledState.PENDING) {
      Pair(R.drawable.ic_label_payment_due, R.string.accessibility_payment_due)
    } else if (
      !paymentArrangementDetails.fullAccessContent?.ineligibilityReasons.isNullOrEmpty()
    ) {
      Pair(R.drawable.ic_label_ineligible, R.string.accessibility_ineligible)
    } else {
      Pair(R.drawable.ic_label_not_enrolled, R.string.accessibility_not_enrolled)
    }
  }
}
