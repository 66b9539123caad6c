/*
 * Maps only the success side to the fixed-pay flag. A DataError passes through unchanged, unlike
 * the mappers here that convert to UIError.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails

internal object IsFixedPayArrangementMapper :
    (Either<DataError, PaymentArrangementDetails>) -> Either<DataError, Boolean> by { result: Either<DataError, PaymentArrangementDetails> -> result.map(IsFixedPayArrangementFlag) }
