/*
 * Maps loaded arrangement details to the UI result for whether custom terms are enabled. It uses
 * IsCustomTermsEnabledDetails and reduces data errors to NoInternet or General.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails

internal object IsCustomTermsEnabledResult :
  (Either<DataError, PaymentArrangementDetails>) -> Either<UIError, Boolean> {
  override fun invoke(it: Either<DataError, PaymentArrangementDetails>): Either<UIError, Boolean> {
    // A Right always succeeds, even without full-access content, because the details default to
    // true.
    return when (val result = it.map(IsCustomTermsEnabledDetails)) {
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
