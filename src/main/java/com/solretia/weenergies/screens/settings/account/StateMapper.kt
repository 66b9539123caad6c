/*
 * Maps a data-layer AccountPreferencesState result to a UI-layer one. The state passes through via
 * uiModelSuccess. Any DataError becomes a UIError wrapped via uiModelError.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

@Suppress("TopLevelPropertyNaming")
internal val StateMapper: (Either<DataError, AccountPreferencesState>) -> Either<UIError, AccountPreferencesState> =
    { result: Either<DataError, AccountPreferencesState> ->
        when (result) {
            is Either.Right -> result.b.uiModelSuccess
            is Either.Left -> when (result.a is DataError.NoInternetConnection) {
                // A missing connection keeps its own UI error.
                true -> UIError.NoInternet
                // All other DataError kinds share this single General error, so callers cannot
                // tell them apart.
                false -> UIError.General
            }.uiModelError
        }
    }
