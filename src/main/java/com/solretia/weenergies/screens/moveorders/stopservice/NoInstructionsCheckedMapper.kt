package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

/** Maps the no-instructions-checked result into a UI-layer `Either`. */
internal object NoInstructionsCheckedMapper : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {

    /**
     * The Right flag passes through unchanged. A Left loses its DataError detail: only whether it
     * was NoInternetConnection survives into the UIError.
     */
    override fun invoke(nothingChecked: Either<DataError, Boolean>): Either<UIError, Boolean> =
        when (nothingChecked) {
            is Either.Right -> nothingChecked.b.uiModelSuccess
            // A missing connection is reported as NoInternet, anything else as General.
            is Either.Left ->
                (if (nothingChecked.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
        }
}
