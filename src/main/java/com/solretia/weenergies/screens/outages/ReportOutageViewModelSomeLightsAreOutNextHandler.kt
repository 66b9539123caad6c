/*
 * Consumes a data step's Either: Right wraps its value as a UI success, and Left takes its error.
 * Invoke itself returns only Unit.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

object ReportOutageViewModelSomeLightsAreOutNextHandler :
  (Either<DataError, Unit>) -> Unit {
  override fun invoke(input: Either<DataError, Unit>) {
    when (input) {
      is Either.Right -> input.b.uiModelSuccess
      is Either.Left -> input.a
    }
  }
}
