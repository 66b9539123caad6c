/*
 * For a one-time payment, returns a copy of the method whose id is the token; otherwise it returns
 * the method unchanged.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.models.PaymentMethod

internal class PaymentMethodCopier(
    private val isOneTimePayment: Boolean,
    private val token: String
) : Function1<PaymentMethod, PaymentMethod> {
    override fun invoke(method: PaymentMethod): PaymentMethod =
        if (isOneTimePayment) method.copy(id = token) else method

}
