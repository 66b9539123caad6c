/*
 * Lifts a selected-account string into a successful UI model unchanged; no error value is ever
 * produced.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess

internal object ToSelectedAccountUiModel : (String) -> Either<UIError, String> {
    override fun invoke(it: String): Either<UIError, String> {
        return it.uiModelSuccess
    }
}
