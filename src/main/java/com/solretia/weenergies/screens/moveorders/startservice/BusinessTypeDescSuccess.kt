/*
 * Wraps any input string unchanged as a UI success, so this mapping never produces an error.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal object BusinessTypeDescSuccess : (String) -> Either<UIError, String> by {
    when (it) {
        else -> it.getUiModelSuccess()
    }
}
