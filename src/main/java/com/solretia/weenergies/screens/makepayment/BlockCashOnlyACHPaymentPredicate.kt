/*
 * Returns true, blocking the payment, only when the chosen method's card type is a bank and the
 * account is cash-only; a null method gives false.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.models.Account
import com.solretia.weenergies.models.PaymentMethod

object BlockCashOnlyACHPaymentPredicate : (Account, PaymentMethod?) -> Boolean {
    override fun invoke(account: Account, paymentMethod: PaymentMethod?): Boolean {
        val isCashOnlyACHPaymentMethod = paymentMethod?.cardType?.isBank == true && account.isCashOnly

        return isCashOnlyACHPaymentMethod
    }
}
