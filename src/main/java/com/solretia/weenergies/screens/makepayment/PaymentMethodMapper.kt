/*
 * Passes the possibly null method result through notNull with NoResult as its error. On success it
 * applies the copier, which sets the token as the id for one-time payments, and a Left is left as
 * it is.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentMethod
import com.solretia.weenergies.utils.notNull

internal class PaymentMethodMapper(
    private val isOneTimePayment: Boolean,
    private val token: String
) : Function1<Either<DataError, PaymentMethod?>, Either<DataError, PaymentMethod>> {
    override fun invoke(it: Either<DataError, PaymentMethod?>): Either<DataError, PaymentMethod> =
        it.notNull(DataError.NoResult).map(PaymentMethodCopier(isOneTimePayment, token))
}
