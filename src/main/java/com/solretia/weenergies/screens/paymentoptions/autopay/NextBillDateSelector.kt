/*
 * Formats the date shown for the next autopay charge.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.models.AutopayStatus
import com.solretia.weenergies.utils.numericFormatFullYear

internal object NextBillDateSelector : (AutopayStatus?) -> String {
    override fun invoke(it: AutopayStatus?): String {
        // The bank draft date wins over the next bill date; if both are null, or the status or
        // content is null, the result is an empty string.
        return it?.content?.let { payment ->
            payment.bankDraftDate?.numericFormatFullYear()
                ?: payment.nextBillDate?.numericFormatFullYear()
                ?: ""
        } ?: ""
    }
}
