/*
 * Wraps the unit number in a StringResource as a UI success; a null unitNumber is replaced by an
 * empty string, so the wrapped text is never null.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.utils.StringResource

internal object CurrentUnitNumberText : (Address) -> Either<UIError, StringResource> by {
    when (it) {
        else ->
            StringResource.wrap(it.unitNumber ?: "").getUiModelSuccess()
    }
}
