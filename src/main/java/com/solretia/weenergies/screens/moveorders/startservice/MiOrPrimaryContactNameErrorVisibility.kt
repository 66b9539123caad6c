package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

/**
 * Converts the name error flag to a UI result: a Right keeps its Boolean, and a Left keeps only
 * whether the connection was lost.
 */
internal object MiOrPrimaryContactNameErrorVisibility : (Either<DataError, Boolean>) -> Either<UIError, Boolean> by { either ->
    when (either) {
        is Either.Right -> either.b.uiModelSuccess
        // A missing connection is shown as its own error, everything else as a general one
        is Either.Left -> (if (either.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
    }
}
