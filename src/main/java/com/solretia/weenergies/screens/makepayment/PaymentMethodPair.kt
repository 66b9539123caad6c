/*
 * Pairs a Boolean setting with a payment method that may be null, putting the setting first.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.models.PaymentMethod

object PaymentMethodPair : (Boolean, PaymentMethod?) -> Pair<Boolean, PaymentMethod?> {
    override fun invoke(
        setting: Boolean,
        method: PaymentMethod?
    ): Pair<Boolean, PaymentMethod?> = Pair(setting, method)
}
