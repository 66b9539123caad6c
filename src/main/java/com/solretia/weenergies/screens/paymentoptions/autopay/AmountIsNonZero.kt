/*
 * True only when an amount is present and not exactly 0.0; null gives false.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.screens.makepayment.PaymentAmount

internal object AmountIsNonZero : (PaymentAmount?) -> Boolean {
    override fun invoke(amount: PaymentAmount?) = (amount != null) and !(amount?.amount == 0.0)
}
