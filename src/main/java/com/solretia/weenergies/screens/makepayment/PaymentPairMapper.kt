/*
 * Pairs the payment returned by the store with the submission that produced it, with the
 * submission first.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.models.Payment

internal class PaymentPairMapper(
    private val paymentData: SubmitPayment
) : Function1<Payment, Pair<SubmitPayment, Payment>> {
    override fun invoke(response: Payment): Pair<SubmitPayment, Payment> = Pair(paymentData, response)
}
