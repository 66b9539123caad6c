/*
 * Wraps an email string as a successful UI result; this mapping has no error case.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess

object EmailToUiResult : (String) -> Either<UIError, String> by { email: String ->
    email.uiModelSuccess
}
