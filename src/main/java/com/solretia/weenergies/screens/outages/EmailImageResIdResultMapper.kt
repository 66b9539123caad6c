/*
 * Maps a successful email UI result to its badge drawable id through EmailImageResIdMapper, and
 * leaves a UIError result unchanged.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.UiContactList

internal object EmailImageResIdResultMapper :
    (Either<UIError, UiContactList>) -> Either<UIError, Int> {
    override fun invoke(uiEmailResult: Either<UIError, UiContactList>) =
        uiEmailResult.map(EmailImageResIdMapper)
}
