/*
 * Chooses a payment arrangement's status label as a pair: a drawable resource id and its matching
 * accessibility string id.
 */
package com.solretia.weenergies.screens.paymentoptions

import com.solretia.weenergies.R
import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementDetails

object PayArrangementStatusLabelDetailsMapper : (PaymentArrangementDetails) -> Pair<Int, Int> {

    override fun invoke(details: PaymentArrangementDetails): Pair<Int, Int> =
        when {
            details.enrolledState == EnrolledState.ENROLLED -> {
                R.drawable.ic_label_enrolled to R.string.accessibility_enrolled
            }
            details.enrolledState == EnrolledState.PENDING -> {
                R.drawable.ic_label_payment_due to R.string.accessibility_payment_due
            }

            // A null fullAccessContent, or a null or empty reason list, gives the not-enrolled
            // label. Only a non-empty list gives ineligible.
            details.fullAccessContent?.ineligibilityReasons.isNullOrEmpty() -> {
                R.drawable.ic_label_not_enrolled to R.string.accessibility_not_enrolled
            }
            else -> {
                R.drawable.ic_label_ineligible to R.string.accessibility_ineligible
            }
        }
}
