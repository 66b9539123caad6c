/*
 * Returns the given PaymentAmount's amount, or the default amount when no PaymentAmount is given.
 */
package com.solretia.weenergies.screens.makepayment

internal object EffectivePaymentAmountCombiner : (Double, PaymentAmount?) -> Double {
    override fun invoke(defaultAmount: Double, amount: PaymentAmount?): Double =
        amount?.amount ?: defaultAmount
}
