/*
 * Turns a details result into an enrolled flag by applying IsEnrolledDetailsPredicate on success,
 * while a DataError passes through untouched.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either

import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails

internal object IsEnrolledMapper :

  (Either<DataError, PaymentArrangementDetails>) -> Either<DataError,

  Boolean> {

  override fun invoke(it: Either<DataError, PaymentArrangementDetails>) =

    it.map(IsEnrolledDetailsPredicate)
}
