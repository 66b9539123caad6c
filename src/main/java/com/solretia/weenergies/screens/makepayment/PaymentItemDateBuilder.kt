/*
 * Builds the date row of the payment form. The chosen date is used only for bank methods or when
 * no card type is known; for other card types the current date is forced and the row is disabled.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.R
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.numericFormat
import org.threeten.bp.LocalDate

internal object PaymentItemDateBuilder
    : (PaymentMethod?, PaymentDate?, LocalDate) -> PaymentItem by { method, date, current ->

    // True for bank accounts or when no card type is known
    val showDate = method?.cardType?.isBank == true || method?.cardType == null

    // A null method also counts as having no card type, so showDate is true.
    PaymentItem(
        labelText = StringResource(R.string.make_payment_date_label),
        optionText = if (showDate && date != null) {
            // For example, a bank method whose date has a null type shows the today label but
            // still shows the chosen date as the value.
            StringResource(
                date.type?.resourceId ?: R.string.make_payment_date_option_today
            )
        } else {
            StringResource(R.string.make_payment_date_option_today)
        },
        valueText = if (showDate) {
            StringResource.wrap((date?.date ?: current).numericFormat())
        } else {
            // Non-bank cards always show the current date, whatever date was passed in.
            StringResource.wrap(current.numericFormat())
        },
        enabled = showDate,
        optionHighlight = true,
        valueHighlight = false
    )
}
