/*
 * Lifts the last-name string into the UI Either through getUiModelSuccess with no check, so an
 * empty string goes through.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

object LastNameToUiModel : (String) -> Either<UIError, String> {
    override fun invoke(lastName: String): Either<UIError, String> = lastName.getUiModelSuccess()
}
