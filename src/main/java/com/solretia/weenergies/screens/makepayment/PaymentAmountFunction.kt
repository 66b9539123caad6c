/*
 * Chooses which amount to pay from the selected type. It falls back to the full balance when the
 * chosen option has no usable amount.
 */
package com.solretia.weenergies.screens.makepayment

internal class PaymentAmountFunction(private val selectedPaymentAmountType: PaymentAmountType) :
    Function3<Double, Double, Double?, PaymentAmount> {
    override fun invoke(accountBalance: Double, downPaymentAmount: Double, minAmountDue: Double?): PaymentAmount {
        val (type, amount) = when {
            // With the minimum amount due selected and minAmountDue null or 0.0, the result is
            // AMOUNT_DUE with accountBalance. Selecting down payment with 0.0 falls back the same
            // way.
            selectedPaymentAmountType == PaymentAmountType.DOWN_PAYMENT &&
                    (downPaymentAmount != 0.toDouble()) -> Pair(selectedPaymentAmountType, downPaymentAmount)
            selectedPaymentAmountType == PaymentAmountType.MIN_AMOUNT_DUE &&
                    (minAmountDue != 0.toDouble() && minAmountDue != null) -> Pair(PaymentAmountType.MIN_AMOUNT_DUE, minAmountDue)
            else -> Pair(PaymentAmountType.AMOUNT_DUE, accountBalance)
        }
        return PaymentAmount(amount = amount, type = type)
    }
}
