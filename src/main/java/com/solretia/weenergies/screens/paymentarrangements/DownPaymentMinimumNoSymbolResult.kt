/*
 * Converts loaded arrangement details into the UI result for the symbol-free minimum down payment.
 * It reuses DownPaymentMinimumNoSymbolAmount for the value and reduces data errors to NoInternet
 * or General.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.utils.StringResource

internal object DownPaymentMinimumNoSymbolResult :
  (Either<DataError, PaymentArrangementDetails>) -> Either<UIError, StringResource> {
  override fun invoke(it: Either<DataError, PaymentArrangementDetails>):
      Either<UIError, StringResource> {
    // map runs the formatter only on a Right, and a Left keeps its DataError for the branch below.
    // Details missing full-access content still succeed, showing 0.0.
    return when (val result = it.map(DownPaymentMinimumNoSymbolAmount)) {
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
