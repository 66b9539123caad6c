/*
 * Counts details as enrolled when their state is ENROLLED or PENDING, so a pending enrolment
 * already returns true; other states return false.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementDetails

internal object IsEnrolledDetailsPredicate :

  (PaymentArrangementDetails) -> Boolean {

  override fun invoke(details: PaymentArrangementDetails) =

    details.enrolledState == EnrolledState.ENROLLED ||
      details.enrolledState == EnrolledState.PENDING
}
