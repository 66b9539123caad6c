/*
 * Turns a customer name data result into a UI result, keeping the name on success, mapping
 * NoInternetConnection to UIError.NoInternet and every other error to UIError.General.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

object NameToUiResult : (Either<DataError, String>) -> Either<UIError, String> by { customerName: Either<DataError, String> ->
    customerName.fold(
        { (if (it is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError },
        { it.uiModelSuccess }
    )
}
