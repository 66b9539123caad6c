/*
 * Formats the outstanding balance as a dollar resource. With no full-access content or no balance,
 * it formats 0.0, so the screen shows a zero amount rather than empty text.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.uimodels.toDollarAmountResource
import com.solretia.weenergies.utils.StringResource

internal object OutstandingBalanceResource :
    (PaymentArrangementDetails) -> StringResource by { details: PaymentArrangementDetails ->
        (details.fullAccessContent?.outstandingBalance ?: 0.0).toDollarAmountResource
    }
