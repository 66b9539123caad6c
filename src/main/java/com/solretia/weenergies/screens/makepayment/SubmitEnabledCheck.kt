/*
 * Enables submit only when the method has a card type, the payment date is no earlier than the
 * provider's current date, and the amount meets that type's minimum.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.utils.DateProvider

class SubmitEnabledCheck(private val dateProvider: DateProvider) :
    (PaymentMethod?, Double, PaymentDate?) -> Boolean {
    override fun invoke(
        method: PaymentMethod?,
        amount: Double,
        date: PaymentDate?
    ): Boolean =
        method?.cardType?.let { type ->
            val isDateValid = date?.date?.let { paymentDate ->
                with(dateProvider) {
                    paymentDate >= currentDate()
                }
            } ?: false

            // The bank minimum is compared as a Float constant
            with(type) {
                when {
                    // Bank types need at least 0.01 and all other types need 0.50, so 0.25 passes
                    // for a bank and fails for a card. A null date fails both.
                    isBank -> amount >= 0.01f && isDateValid
                    else -> amount >= 0.50 && isDateValid
                }
            }
        } ?: false
}
