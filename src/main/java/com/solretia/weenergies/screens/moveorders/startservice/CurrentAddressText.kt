/*
 * Wraps only the address's street field in a StringResource and returns it as a UI success; no
 * address produces an error.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.utils.StringResource

internal object CurrentAddressText : (Address) -> Either<UIError, StringResource> by {
    when (it) {
        else ->
            StringResource.wrap(it.street).getUiModelSuccess()
    }
}
