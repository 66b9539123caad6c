/*
 * Decides whether the saved payment methods include any bank account.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.models.CardType
import com.solretia.weenergies.models.PaymentCards

internal object HasBankAccountsPredicate : (PaymentCards) -> Boolean {
    override fun invoke(it: PaymentCards): Boolean {
        // Only checking and savings types count, and a null card list falls back to false, as an
        // empty list does.
        return it.cards?.any { paymentMethod ->
            paymentMethod.cardType == CardType.BANK_CHECKING || paymentMethod.cardType == CardType.BANK_SAVINGS
        } ?: false
    }
}
