/*
 * Passes the incoming Boolean straight through as a UI success; this mapping has no error case.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal object ClearContentIconVisibility : (Boolean) -> Either<UIError, Boolean> by {
    when (it) {
        else -> it.getUiModelSuccess()
    }
}
