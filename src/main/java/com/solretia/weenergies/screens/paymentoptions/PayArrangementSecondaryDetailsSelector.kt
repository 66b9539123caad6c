/*
 * Builds the secondary line of the arrangement card: a pending arrangement shows when its down
 * payment is due, and any other state shows how many installments remain.
 */
package com.solretia.weenergies.screens.paymentoptions

import com.solretia.weenergies.R
import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.numericFormat

internal object PayArrangementSecondaryDetailsSelector :
    (PaymentArrangementDetails) -> StringResource {
    override fun invoke(
        details: PaymentArrangementDetails
    ): StringResource {
        return if (details.enrolledState == EnrolledState.PENDING) {
            // Any null step ends in StringResource.EMPTY: no content, no down payment installment
            // or no due date. Otherwise the date is formatted with numericFormat.
            details.fullAccessContent
                ?.installments
                ?.find { it.isForDownPayment }
                ?.dueDate
                ?.let {
                    StringResource(
                        R.string.payment_arrangements_due_on,
                        it.numericFormat()
                    )
                } ?: StringResource.EMPTY
        } else {
            (details.fullAccessContent?.remainingInstallmentCount ?: 0).let {
                StringResource.plural(
                    R.plurals.payment_arrangements_card_remaining_installments,
                    it,
                    it
                )
            }
        }
    }
}
