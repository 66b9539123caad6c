/*
 * Maps a data-layer result holding an Int to a UI-layer result: the Int passes through via
 * uiModelSuccess, and any DataError is reduced to one of two UIError values, then wrapped via
 * uiModelError.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

@Suppress("TopLevelPropertyNaming")
internal val ServiceChoiceEnrollmentLabelMapper: (Either<DataError, Int>) -> Either<UIError, Int> =
    { either: Either<DataError, Int> ->
        when (either) {
            is Either.Right -> either.b.uiModelSuccess
            is Either.Left -> when (either.a is DataError.NoInternetConnection) {
                // Only NoInternetConnection is told apart; every other DataError becomes General.
                true -> UIError.NoInternet
                false -> UIError.General
            }.uiModelError
        }
    }
