/*
 * Builds the amount row of the payment form from an optional chosen PaymentAmount and the current
 * amount; the shown value is the chosen amount, or the current one when none is given.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

internal object PaymentItemAmountBuilder
    : (PaymentAmount?, Double) -> PaymentItem by { amount, current ->
    PaymentItem(
        labelText = StringResource(R.string.make_payment_amount_label),
        optionText = if(current > 0.0) {
                // With a positive current amount, the label comes from the chosen amount's type,
                // or is the due label when there is no amount or no type.
                StringResource(amount?.type?.resourceId ?: R.string.make_payment_amount_option_due)
            }
        else {
            // A zero or negative current amount always shows the additional payment label,
            // whatever was chosen.
            StringResource(R.string.make_payment_amount_option_additional_payment)
        },
        valueText = StringResource(R.string.usd_format, amount?.amount ?: current),
        enabled = true,
        optionHighlight = false,
        valueHighlight = true
    )

}
