/*
 * Picks the first installment marked as the down payment and formats its amount as a dollar
 * resource. Missing full-access content or no matching installment gives StringResource.EMPTY
 * instead of an amount.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.uimodels.toDollarAmountResource
import com.solretia.weenergies.utils.StringResource

internal object DownPaymentAmountResource :
    (PaymentArrangementDetails) -> StringResource by { details: PaymentArrangementDetails ->
        details.fullAccessContent?.installments
            ?.firstOrNull { installment -> installment.isForDownPayment }
            ?.amount?.toDollarAmountResource
            ?: StringResource.EMPTY
    }
