/*
 * Maps a loaded Boolean flag to a UI model. Success passes the flag through, and any data failure
 * becomes a UI error.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal val PoBoxNumberErrorVisibility: (Either<DataError, Boolean>) -> Either<UIError, Boolean> = { it: Either<DataError, Boolean> ->
    when (it) {
        is Either.Right -> it.b.getUiModelSuccess()
        is Either.Left -> when (it.a) {
            is DataError.NoInternetConnection -> UIError.NoInternet
            else -> UIError.General
        }.getUiModelError()
    }
}
