/*
 * Reports true when the card list is non-empty; a null or empty list falls back to
 * model.userSettings.hasPreviouslySelectedGoogleWallet.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.models.PaymentCards

internal class HasPaymentMethodsMapper(
    private val model: MakePaymentViewModel
) : (PaymentCards) -> Boolean {
    override fun invoke(paymentCards: PaymentCards): Boolean =
        paymentCards.cards
            ?.takeUnless { it.isEmpty() }
            ?.let { true }
            ?: model.userSettings.hasPreviouslySelectedGoogleWallet
}
