/*
 * Formats the down payment due date with numericFormatFullYear. Missing full-access content or a
 * missing date gives an empty string, not an error.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.utils.numericFormatFullYear

internal object DownPaymentDueDateText :
    ((PaymentArrangementDetails) -> String) by { details: PaymentArrangementDetails ->
        details.fullAccessContent?.downPaymentDueDate?.let { dueDate -> dueDate.numericFormatFullYear() } ?: ""
    }
