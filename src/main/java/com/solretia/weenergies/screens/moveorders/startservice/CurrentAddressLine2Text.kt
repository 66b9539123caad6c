/*
 * Wraps the untrimmed result of the address's line2() in a StringResource as a UI success;
 * CurrentAddressLine2Visibility trims that same text to decide visibility.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.utils.StringResource

internal object CurrentAddressLine2Text : (Address) -> Either<UIError, StringResource> by {
    when (it) {
        else ->
            StringResource.wrap(it.line2()).getUiModelSuccess()
    }
}
