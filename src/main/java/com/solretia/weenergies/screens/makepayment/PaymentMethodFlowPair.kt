/*
 * Pairs a Boolean setting with a non-null payment method, putting the setting first.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.models.PaymentMethod

object PaymentMethodFlowPair : (Boolean, PaymentMethod) -> Pair<Boolean, PaymentMethod> {
    override fun invoke(
        setting: Boolean,
        method: PaymentMethod
    ): Pair<Boolean, PaymentMethod> = setting to method
}
