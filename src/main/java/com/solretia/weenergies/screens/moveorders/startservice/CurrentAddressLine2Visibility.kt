/*
 * Reports the second address line as visible only when line2() holds something other than
 * whitespace.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address

internal object CurrentAddressLine2Visibility : (Address) -> Either<UIError, Boolean> by {
    /**
     * Trimming comes first, so a value of only spaces becomes empty and gives false; any text left
     * after trimming gives true.
     */
    when (val currentAddressLine2 = it.line2().trim()) {
        "" ->
            false.getUiModelSuccess()
        else -> currentAddressLine2.isNotEmpty().getUiModelSuccess()
    }
}
