/*
 * Builds the date row of the payment form from a payment date: a fixed date label, option text
 * taken from the date's type, and the date in numeric format.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.R
import com.solretia.weenergies.screens.makepayment.PaymentDate
import com.solretia.weenergies.screens.makepayment.PaymentItem
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.numericFormat

internal object PaymentDateToItem : (PaymentDate) -> PaymentItem {
    /**
     * Only the value is highlighted, and the row is always enabled.
     */
    override fun invoke(paymentDate: PaymentDate) =
        PaymentItem(StringResource(R.string.make_payment_date_label),
                    StringResource(paymentDate.type.resourceId),
                    StringResource.wrap(paymentDate.date.numericFormat()),
                    enabled = true,
                    optionHighlight = false,
                    valueHighlight = true)
}
