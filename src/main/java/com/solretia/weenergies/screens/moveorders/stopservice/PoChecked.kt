/*
 * Wraps the given Boolean unchanged as a successful UI model; no input produces an error.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal val PoChecked: (Boolean) -> Either<UIError, Boolean> = { poChecked: Boolean ->
    poChecked.getUiModelSuccess()
}
