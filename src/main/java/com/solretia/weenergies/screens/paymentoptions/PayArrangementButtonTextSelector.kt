/*
 * Chooses the card's button text from the enrollment state: ENROLLED and PENDING get view_details,
 * and every other state gets learn_more_and_enroll.
 */
package com.solretia.weenergies.screens.paymentoptions

import com.solretia.weenergies.R
import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.utils.StringResource

internal object PayArrangementButtonTextSelector :
    (PaymentArrangementDetails) -> StringResource {
    override fun invoke(details: PaymentArrangementDetails): StringResource {
        return StringResource(
            when (details.enrolledState) {
                EnrolledState.ENROLLED, EnrolledState.PENDING -> {
                    R.string.view_details
                }
                else -> {
                    R.string.learn_more_and_enroll
                }
            }
        )
    }
}
