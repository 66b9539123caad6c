/*
 * Returns an amount's type, and reports AMOUNT_DUE when no amount is set.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.screens.makepayment.PaymentAmount
import com.solretia.weenergies.screens.makepayment.PaymentAmountType

internal object PaymentAmountTypeMapper : (PaymentAmount?) -> PaymentAmountType {
    override fun invoke(amount: PaymentAmount?) = amount?.type ?: PaymentAmountType.AMOUNT_DUE
}
