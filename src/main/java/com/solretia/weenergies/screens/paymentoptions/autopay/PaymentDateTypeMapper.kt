/*
 * Extracts the type of a payment date; CurrentDateSelectionMapper applies it to its success value.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.screens.makepayment.PaymentDate
import com.solretia.weenergies.screens.makepayment.PaymentDateType

object PaymentDateTypeMapper:
        (PaymentDate) -> PaymentDateType {
    override fun invoke(paymentItem: PaymentDate) = paymentItem.type
}
