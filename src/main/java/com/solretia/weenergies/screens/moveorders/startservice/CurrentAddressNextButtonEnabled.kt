/*
 * Reports the button as enabled for every address: the address is never inspected, and no error is
 * ever returned.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address

internal object CurrentAddressNextButtonEnabled : (Address) -> Either<UIError, Boolean> by {
    when (it) {
        else ->
            true.getUiModelSuccess()
    }
}
