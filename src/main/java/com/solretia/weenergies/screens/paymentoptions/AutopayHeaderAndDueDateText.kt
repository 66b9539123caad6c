/*
 * Builds the autopay header data as a triple of a formatted draft date string, the header text
 * resource, and a flag that is true only when a bank draft date exists.
 */
package com.solretia.weenergies.screens.paymentoptions

import com.solretia.weenergies.R
import com.solretia.weenergies.models.AutopayStatus
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.numericFormatNoYear

internal object AutopayHeaderAndDueDateText : (AutopayStatus) -> Triple<String, StringResource, Boolean> {
    override fun invoke(status: AutopayStatus): Triple<String, StringResource, Boolean> {
        val content = status.content
        return if (content != null) {
            // Order matters only for the first check: a draft date wins over a next bill date. The
            // two remaining branches return the same manual-payment triple.
            when {
                content.bankDraftDate != null -> {
                    // The date goes through numericFormatNoYear, so the string has no year, and
                    // this is the only branch where third is true.
                    Triple(
                        first = content.bankDraftDate.numericFormatNoYear(),
                        second = StringResource(R.string.automatic_payment_next_due),
                        third = true
                    )
                }
                content.nextBillDate != null -> {
                    Triple(
                        first = "",
                        second = StringResource(R.string.automatic_payment_manual_payment),
                        third = false
                    )
                }
                else -> {
                    Triple(
                        first = "",
                        second = StringResource(R.string.automatic_payment_manual_payment),
                        third = false
                    )
                }
            }
        } else {
            // Null content gives the same manual-payment triple, with an empty date string and a
            // false flag.
            Triple(
                first = "",
                second = StringResource(R.string.automatic_payment_manual_payment),
                third = false
            )
        }
    }
}
