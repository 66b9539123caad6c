/*
 * Picks the body string for the payment arrangement card from the arrangement details, checking
 * the conditions in priority order.
 */
package com.solretia.weenergies.screens.paymentoptions

import com.solretia.weenergies.R
import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.utils.StringResource

/**
 * Gives the text for the body text of the card, depending on the enrollment status
 */
internal object PayArrangementBodyText : (PaymentArrangementDetails) -> StringResource {
    override fun invoke(details: PaymentArrangementDetails): StringResource {
        // Restriction is checked before the enrolled state, so a restricted but enrolled account
        // still gets the not-enrolled body.
        val bodyStringResId = if (details.isRestricted
            || details.enrolledState == EnrolledState.NOT_ENROLLED) {
            R.string.payment_arrangements_card_body_not_enrolled
        } else if (details.enrolledState == EnrolledState.PENDING) {
            R.string.payment_arrangements_card_body_pending
        } else if (details.fullAccessContent?.isFixedPayArrangement == true) {
            // A null fullAccessContent does not equal true, so it falls through to the plain
            // enrolled body.
            R.string.payment_arrangements_card_body_enrolled_fixed_pay_arrangement
        } else {
            R.string.payment_arrangements_card_body_enrolled
        }

        return StringResource(bodyStringResId)
    }
}
