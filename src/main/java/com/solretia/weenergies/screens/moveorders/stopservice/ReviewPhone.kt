/*
 * Passes the phone string through unchanged as a successful UI model, even when it is empty.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal val ReviewPhone: (String) -> Either<UIError, String> = {
    it.getUiModelSuccess()
}
