/*
 * Treats a zero or negative amount as true, e.g. 0.0 gives true.
 */
package com.solretia.weenergies.screens.makepayment

internal object IsAdditionalPaymentAmountMapper : (Double) -> Boolean {
    override fun invoke(amount: Double) = amount <= 0.0
}
