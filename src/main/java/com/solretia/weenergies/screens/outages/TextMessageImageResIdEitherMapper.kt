/*
 * Applies the enrollment label choice to a successful contact-list result. An existing UIError
 * passes through unchanged and no drawable is chosen.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.uimodels.UiContactList

object TextMessageImageResIdEitherMapper : (Either<UIError, UiContactList>) -> Either<UIError, Int> {
    override fun invoke(it: Either<UIError, UiContactList>): Either<UIError, Int> {
        return it.map(TextMessageImageResIdContactMapper)
    }
}
