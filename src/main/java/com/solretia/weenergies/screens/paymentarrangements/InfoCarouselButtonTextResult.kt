/*
 * Turns a button text result into a UI result. It passes the text through on success and maps a
 * data error to NoInternet for a lost connection or General otherwise.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.StringResource

internal object InfoCarouselButtonTextResult :
  (Either<DataError, StringResource>) -> Either<UIError, StringResource> {
  override fun invoke(it: Either<DataError, StringResource>): Either<UIError, StringResource> {
    // The text arrives already built, so there is no map step and the input is branched on
    // directly.
    return when (it) {
      is Either.Right -> it.b.uiModelSuccess
      is Either.Left -> {
        // A missing connection is reported separately from other data errors
        val error: UIError =
          if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
        error.uiModelError
      }
    }
  }
}
