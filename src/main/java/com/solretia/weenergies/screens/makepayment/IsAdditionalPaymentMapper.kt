/*
 * Maps a successful amount to true when it is at most 0.0 and passes any DataError through
 * unchanged.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError

internal object IsAdditionalPaymentMapper : (Either<DataError, Double>) -> Either<DataError, Boolean> {
    override fun invoke(it: Either<DataError, Double>) = it.map(IsAdditionalPaymentAmountMapper)
}
