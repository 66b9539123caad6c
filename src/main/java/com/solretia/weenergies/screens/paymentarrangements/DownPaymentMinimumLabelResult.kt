/*
 * Maps a loaded minimum down payment to the UI result for its label. A success carries the
 * formatted text from DownPaymentMinimumLabelAmount, and any data error becomes a UI error.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.StringResource

internal object DownPaymentMinimumLabelResult :
  (Either<DataError, Double>) -> Either<UIError, StringResource> {
  override fun invoke(it: Either<DataError, Double>): Either<UIError, StringResource> {
    // The amount is formatted inside map, so a Left passes through unchanged and only its error
    // type decides the outcome.
    return when (val result = it.map(DownPaymentMinimumLabelAmount)) {
      is Either.Right -> result.b.uiModelSuccess
      is Either.Left -> {
        // A missing connection is reported separately from other data errors
        val error: UIError =
          if (result.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
        error.uiModelError
      }
    }
  }
}
