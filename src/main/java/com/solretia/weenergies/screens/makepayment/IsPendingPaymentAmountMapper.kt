/*
 * True only for a strictly positive amount, so 0.0 gives false.
 */
package com.solretia.weenergies.screens.makepayment

internal object IsPendingPaymentAmountMapper : (Double) -> Boolean {
    override fun invoke(amount: Double) = amount > 0.0
}
