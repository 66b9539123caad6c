package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

/** Maps the phone error visibility into a UI-layer `Either`. */
internal object PhoneErrorVisibilityMapper : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {

    /**
     * The presence flag passes through unchanged on Right. On Left only a NoInternetConnection is
     * distinguished; every other DataError becomes General.
     */
    override fun invoke(phoneIsPresent: Either<DataError, Boolean>): Either<UIError, Boolean> =
        when (phoneIsPresent) {
            is Either.Right -> phoneIsPresent.b.uiModelSuccess
            // A missing connection is reported as NoInternet, anything else as General.
            is Either.Left ->
                (if (phoneIsPresent.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
        }
}
