/*
 * Reads the winter-protection-plan message flag from payment arrangement details. When full-access
 * content is null, the result is false rather than an error.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.PaymentArrangementDetails

object WinterProtectionPlanFromDetails : Function1<PaymentArrangementDetails, Boolean> {
    override operator fun invoke(details: PaymentArrangementDetails): Boolean {
        return details.fullAccessContent?.winterProtectionPlanMessageEnabled ?: false
    }
}
