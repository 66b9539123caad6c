/*
 * Decides whether a convenience fee applies, which is true only for card or Google payment
 * methods.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.models.PaymentMethodType

internal object ConvenienceFeeActiveCheck : Function1<PaymentMethod?, Boolean> {
    override fun invoke(method: PaymentMethod?): Boolean{
        // A null method, a null card type or a bank type each give false.
        val type = method?.cardType?.type
        return type == PaymentMethodType.CARD || type == PaymentMethodType.GOOGLE
    }

}
