/*
 * Gathers the nine form values into one submission object, passing them on in the same order.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.PaymentMethod

internal object SubmitPaymentFactory : Function9<Double, Double, Boolean, PaymentMethod, Double, PaymentAmount?, PaymentDate?, Boolean, Account, SubmitPayment>{
    override fun invoke(
        convenienceFee: Double,
        effectivePaymentAmount: Double,
        isPaymentValid: Boolean,
        paymentMethod: PaymentMethod,
        originalPaymentAmount: Double,
        paymentAmount: PaymentAmount?,
        paymentDate: PaymentDate?,
        isRecurring: Boolean,
        account: Account
    ): SubmitPayment {
        // The payment amount and date must be set before this is called, because a null in either
        // throws a NullPointerException here.
        return SubmitPayment(
            convenienceFee,
            effectivePaymentAmount,
            isPaymentValid,
            paymentMethod,
            originalPaymentAmount,
            paymentAmount!!,
            paymentDate!!,
            isRecurring,
            account)
    }
}
