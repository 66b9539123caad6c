/*
 * Converts a data-layer result holding a contextual card into a UI result. The card is kept as is
 * on success, and any error is collapsed into one of two UI errors.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object ContextualCardStateUiMapper : (
    Either<DataError, UIContextualCard>
) -> Either<UIError, UIContextualCard> {
    override fun invoke(
        it: Either<DataError, UIContextualCard>
    ): Either<UIError, UIContextualCard> {
        return it.fold(
            {
                // Only a lost connection keeps its own UI error. Every other DataError becomes
                // UIError.General.
                val e = when (it) {
                    is DataError.NoInternetConnection -> UIError.NoInternet
                    else -> UIError.General
                }
                e.uiModelError
            },
            { it.uiModelSuccess }
        )
    }
}
