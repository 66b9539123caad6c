/*
 * Formats a fetched monthly amount as a dollar string resource for the UI. A missing internet
 * connection maps to UIError.NoInternet and every other DataError collapses to UIError.General, so
 * the screen can tell apart only those two failures.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.uimodels.toDollarAmountResource
import com.solretia.weenergies.utils.StringResource

internal object MonthlyPaymentMapper :

  (Either<DataError, Double>) -> Either<UIError, StringResource> {

  override fun invoke(it: Either<DataError, Double>) =

    when (it) {
      is Either.Right -> it.b.toDollarAmountResource.uiModelSuccess
      is Either.Left ->
        (if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
          .uiModelError
    }
}
