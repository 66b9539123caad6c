/*
 * Narrows a result holding a nullable payment method to one holding a non-null method, passing
 * DataError.NoResult to the notNull helper.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.utils.notNull

object NotNullPaymentMethodFilter :
    (Either<DataError, PaymentMethod?>) -> Either<DataError, PaymentMethod> {
    override fun invoke(
        it: Either<DataError, PaymentMethod?>
    ): Either<DataError, PaymentMethod> =
        it.notNull(DataError.NoResult)
}
