/*
 * Maps a successful list of reason messages to an ineligible flag through IsIneligibleListCheck,
 * leaving a DataError untouched.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either

import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.DisplayMessage

internal object IsIneligibleMapper :

  (Either<DataError, List<DisplayMessage>>) -> Either<DataError,

  Boolean> {

  override fun invoke(it: Either<DataError, List<DisplayMessage>>) =

    it.map(IsIneligibleListCheck)
}
