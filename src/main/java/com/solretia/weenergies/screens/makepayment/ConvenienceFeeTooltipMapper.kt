/*
 * Turns a loaded payment method result into its PaymentMethodType, leaving any DataError unchanged
 * and giving a null type for a null method.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.models.PaymentMethodType

object ConvenienceFeeTooltipMapper :
    (Either<DataError, PaymentMethod?>) -> Either<DataError, PaymentMethodType?> {
    override fun invoke(wrapper: Either<DataError, PaymentMethod?>): Either<DataError, PaymentMethodType?> =
        wrapper.map(PaymentMethodTypeMapper)
}
