/*
 * Maps the stop-side Boolean data result to a UI result and passes the value through on success. A
 * missing connection becomes UIError.NoInternet, and any other DataError becomes UIError.General.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object StopHasElectricCanmToUiModel : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
  override fun invoke(it: Either<DataError, Boolean>): Either<UIError, Boolean> =
    when (it) {
      is Either.Right -> getUiModelSuccess(it.b)
      is Either.Left -> getUiModelError(
        if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
      )
    }
}
