/*
 * Passes a fetched payment count through unchanged as a UI success. Errors follow the same split
 * as the other mappers: no connection gives NoInternet and everything else gives General.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object PaymentCountMapper :

  (Either<DataError, Int>) -> Either<UIError, Int> {

  override fun invoke(it: Either<DataError, Int>) =

    when (it) {
      is Either.Right -> it.b.uiModelSuccess
      is Either.Left ->
        (if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
          .uiModelError
    }
}
