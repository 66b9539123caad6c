/*
 * Returns the email string unchanged as a UI success; this mapping does no validation and has no
 * error branch.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal object EmailText : (String) -> Either<UIError, String> by {
    when (it) {
        else ->
            it.getUiModelSuccess()
    }
}
