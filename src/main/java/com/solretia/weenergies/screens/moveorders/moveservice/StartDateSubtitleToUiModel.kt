/*
 * Converts a data-layer result holding a StringResource into a UI result. Success passes the
 * resource through unchanged. A failure becomes UIError.NoInternet when its cause is
 * DataError.NoInternetConnection, and UIError.General for every other DataError.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.StringResource

internal object StartDateSubtitleToUiModel : (Either<DataError, StringResource>) -> Either<UIError, StringResource> {
  override fun invoke(it: Either<DataError, StringResource>): Either<UIError, StringResource> =
    when (it) {
      is Either.Right -> getUiModelSuccess(it.b)
      is Either.Left -> getUiModelError(
        if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
      )
    }
}
