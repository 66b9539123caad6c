/*
 * Maps the Next button's enabled data result to a UI result: the Boolean passes through on
 * success, NoInternetConnection becomes UIError.NoInternet, and every other error becomes
 * UIError.General.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

object NextFormButtonEnabledToUiResult : (Either<DataError, Boolean>) -> Either<UIError, Boolean> by { enabled: Either<DataError, Boolean> ->
    enabled.fold(
        { (if (it is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError },
        { it.uiModelSuccess }
    )
}
