/*
 * Returns the down payment due date from the full-access content, but only while the enrollment
 * state is PENDING; any other state or missing content gives null.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementDetails
import org.threeten.bp.LocalDate

internal object DownPaymentDueDateDetailsMapper : (PaymentArrangementDetails) -> LocalDate? {
    override fun invoke(details: PaymentArrangementDetails) =
        details.fullAccessContent?.takeIf { details.enrolledState == EnrolledState.PENDING }?.downPaymentDueDate
}
