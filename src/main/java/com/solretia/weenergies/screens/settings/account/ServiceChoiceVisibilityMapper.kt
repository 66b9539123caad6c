/*
 * Maps a data-layer Boolean result to a UI-layer one. A Right value is wrapped unchanged via
 * uiModelSuccess. A Left DataError is reduced to NoInternet or General and wrapped via
 * uiModelError.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

@Suppress("TopLevelPropertyNaming")
internal val ServiceChoiceVisibilityMapper: (Either<DataError, Boolean>) -> Either<UIError, Boolean> =
    { result: Either<DataError, Boolean> ->
        when (result) {
            is Either.Right -> result.b.uiModelSuccess
            is Either.Left -> when (result.a is DataError.NoInternetConnection) {
                true -> UIError.NoInternet
                // Any DataError other than NoInternetConnection lands here, so its detail is lost.
                false -> UIError.General
            }.uiModelError
        }
    }
