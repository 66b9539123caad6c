package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

/** Maps the PO Box / city / state / zip code error visibility into a UI-layer `Either`. */
internal object PoBoxErrorVisibilityMapper : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {

    /**
     * A Right flag is forwarded unchanged. Any Left other than NoInternetConnection collapses into
     * General.
     */
    override fun invoke(isPoBoxPresent: Either<DataError, Boolean>): Either<UIError, Boolean> =
        when (isPoBoxPresent) {
            is Either.Right -> isPoBoxPresent.b.uiModelSuccess
            // A missing connection is reported as NoInternet, anything else as General.
            is Either.Left ->
                (if (isPoBoxPresent.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
        }
}
