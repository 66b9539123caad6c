/*
 * Passes the email string through unchanged as a successful UI model; no input fails.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal val ReviewEmail: (String) -> Either<UIError, String> = {
    it.getUiModelSuccess()
}
