/*
 * Gives the type of the method's card type, or null when either the method or its card type is
 * null.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.models.PaymentMethodType

object PaymentMethodTypeMapper : (PaymentMethod?) -> PaymentMethodType? {
    override fun invoke(method: PaymentMethod?): PaymentMethodType? = method?.cardType?.type
}
