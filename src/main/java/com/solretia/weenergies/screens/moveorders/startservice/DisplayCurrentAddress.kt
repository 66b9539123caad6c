/*
 * Wraps the text returned by the address's formatted() in a StringResource and returns it as a UI
 * success, with no error case.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.utils.StringResource

internal object DisplayCurrentAddress : (Address) -> Either<UIError, StringResource> by {
    when (it) {
        else ->
            StringResource.wrap(it.formatted()).getUiModelSuccess()
    }
}
