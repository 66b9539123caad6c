/*
 * Wraps the PO box checked flag as a success result. No input produces an error here.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

val PoChecked: (Boolean) -> Either<UIError, Boolean> = { poChecked ->
    poChecked.getUiModelSuccess()
}
