/*
 * Always reports visible as a UI success, whatever address is passed in, because only the else
 * branch can match.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address

internal object CurrentAddressVisibility : (Address) -> Either<UIError, Boolean> by {
    when (it) {
        else ->
            true.getUiModelSuccess()
    }
}
