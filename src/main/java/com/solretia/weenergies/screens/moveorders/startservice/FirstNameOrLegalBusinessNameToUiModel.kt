/*
 * Lifts the name string into the UI Either through getUiModelSuccess with no check, so an empty
 * string goes through like any other value.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

object FirstNameOrLegalBusinessNameToUiModel : (String) -> Either<UIError, String> {
    override fun invoke(firstName: String): Either<UIError, String> = firstName.getUiModelSuccess()
}
