/*
 * Reads the fixed-pay flag of the arrangement. A missing full-access content block or a missing
 * flag counts as false.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.PaymentArrangementDetails

internal object IsFixedPayArrangementFlag :
    (PaymentArrangementDetails) -> Boolean by { details: PaymentArrangementDetails ->
        details.fullAccessContent?.isFixedPayArrangement ?: false
    }
