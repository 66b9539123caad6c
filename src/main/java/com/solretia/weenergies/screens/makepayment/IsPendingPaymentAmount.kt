package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError

/**
 * Errors pass through unchanged; only a fetched amount reaches IsPendingPaymentAmountMapper.
 */
internal object IsPendingPaymentAmount: (Either<DataError, Double>) -> Either<DataError, Boolean> by {
    it.map(IsPendingPaymentAmountMapper)
}
