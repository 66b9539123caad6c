/*
 * Picks which installment amount to show for a payment arrangement and wraps it in the
 * usd_format_no_symbol resource. The choice pairs with PayArrangementLabelSelector, which labels
 * pending arrangements as a down payment.
 */
package com.solretia.weenergies.screens.paymentoptions

import com.solretia.weenergies.R
import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.utils.StringResource

internal object PayArrangementAmountSelector :
    (PaymentArrangementDetails) -> StringResource {
    override fun invoke(
        details: PaymentArrangementDetails
    ): StringResource =
        StringResource(
            R.string.usd_format_no_symbol,
            details.fullAccessContent
                ?.installments
                // Pending arrangements show the down payment, others the active regular installment.
                ?.find { installment ->
                    when (details.enrolledState) {
                        EnrolledState.PENDING -> installment.isForDownPayment
                        else -> installment.status ==
                            PayArrangementDetailsModel.InstallmentStatus.ACTIVE
                                && !installment.isForDownPayment
                    }
                }
                ?.amount
                ?: 0.0
        )
}
