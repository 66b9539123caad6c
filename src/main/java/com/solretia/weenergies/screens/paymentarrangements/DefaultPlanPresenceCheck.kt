package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either

import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.DefaultPayArrangement

/**
 * Collapses the Either to a plain Boolean, so the error itself is dropped here.
 */
internal object DefaultPlanPresenceCheck :

  (Either<DataError, DefaultPayArrangement?>) -> Boolean {

  override fun invoke(it: Either<DataError, DefaultPayArrangement?>) =

    // Only a plan that was not found yields false; a failed lookup counts as present.

    when (it) {
      is Either.Right -> it.b != null
      is Either.Left -> true
    }
}
