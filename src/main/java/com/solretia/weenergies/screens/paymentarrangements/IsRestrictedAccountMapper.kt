/*
 * Turns a details result into a restricted-account flag using IsRestrictedAccountCheck on success,
 * while a DataError is passed through unchanged.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either

import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails

internal object IsRestrictedAccountMapper :

  (Either<DataError, PaymentArrangementDetails>) -> Either<DataError,

  Boolean> {

  override fun invoke(it: Either<DataError, PaymentArrangementDetails>) =

    it.map(IsRestrictedAccountCheck)
}
