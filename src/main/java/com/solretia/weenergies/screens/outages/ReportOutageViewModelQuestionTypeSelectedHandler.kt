/*
 * Converts the selected question type from a data result into a UI result, keeping the value on
 * success.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

object ReportOutageViewModelQuestionTypeSelectedHandler : (Either<DataError, QuestionInputType>) -> Either<UIError, QuestionInputType> {
  /**
   * A Left holding DataError.NoInternetConnection becomes UIError.NoInternet, and every other
   * error becomes UIError.General. Both are wrapped as UI errors.
   */
  override fun invoke(it: Either<DataError, QuestionInputType>): Either<UIError, QuestionInputType> =
      when (it) {
        is Either.Right -> it.b.uiModelSuccess
        is Either.Left -> (
            (it.a as? DataError.NoInternetConnection)?.let { data -> UIError.NoInternet } ?: UIError.General).uiModelError
      }
}
