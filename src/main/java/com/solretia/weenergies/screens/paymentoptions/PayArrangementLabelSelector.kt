/*
 * Picks the label above the amount. Pending arrangements get the down payment label and all others
 * get the monthly amount label, matching PayArrangementAmountSelector, which shows the down
 * payment only when the arrangement is pending.
 */
package com.solretia.weenergies.screens.paymentoptions

import com.solretia.weenergies.R
import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.utils.StringResource

internal object PayArrangementLabelSelector :
    (PaymentArrangementDetails) -> StringResource {
    override fun invoke(
        details: PaymentArrangementDetails
    ): StringResource {
        return StringResource(
            if (details.enrolledState == EnrolledState.PENDING) {
                R.string.payment_arrangements_down_payment_label
            } else {
                R.string.payment_arrangements_card_monthly_amount_label
            }
        )
    }
}
