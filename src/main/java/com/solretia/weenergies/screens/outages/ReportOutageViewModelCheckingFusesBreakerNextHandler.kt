/*
 * Handles a data step's result as a function of Either: a Right wraps its value as a UI success
 * and a Left yields its error. The when's value is not returned, so invoke gives Unit.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

object ReportOutageViewModelCheckingFusesBreakerNextHandler :
  (Either<DataError, Unit>) -> Unit {
  override fun invoke(input: Either<DataError, Unit>) {
    when (input) {
      is Either.Right -> input.b.uiModelSuccess
      is Either.Left -> input.a
    }
  }
}
