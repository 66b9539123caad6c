/*
 * Wraps the flag for showing the mailing address error as a successful UI result, never an error.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess

object MailingAddressErrorVisibilityToUiResult : (Boolean) -> Either<UIError, Boolean> by { showError: Boolean ->
    showError.uiModelSuccess
}
