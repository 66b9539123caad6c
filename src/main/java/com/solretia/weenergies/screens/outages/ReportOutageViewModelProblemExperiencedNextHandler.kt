/*
 * Handles a data step's outcome: on Right its value is wrapped as a UI success, and on Left the
 * error is read. The result is dropped and invoke returns Unit.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

object ReportOutageViewModelProblemExperiencedNextHandler :
  (Either<DataError, Unit>) -> Unit {
  override fun invoke(input: Either<DataError, Unit>) {
    when (input) {
      is Either.Right -> input.b.uiModelSuccess
      is Either.Left -> input.a
    }
  }
}
