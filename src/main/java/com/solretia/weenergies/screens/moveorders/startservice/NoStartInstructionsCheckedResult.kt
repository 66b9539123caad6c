package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

/**
 * A Right keeps the checked state, while a Left carries no state forward, only NoInternet or
 * General.
 */
internal object NoStartInstructionsCheckedResult: (Either<DataError, Boolean>) -> Either<UIError, Boolean> by {
    when (it) {
        is Either.Right -> it.b.uiModelSuccess
        // A missing connection is shown as its own error, everything else as a general one
        is Either.Left -> (if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
    }
}
