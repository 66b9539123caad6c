/*
 * Wraps the text returned by the address's line3() in a StringResource and hands it to the UI as a
 * success; no address leads to an error.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.utils.StringResource

internal object CityStateZipText : (Address) -> Either<UIError, StringResource> by {
    when (it) {
        else ->
            StringResource.wrap(it.line3()).getUiModelSuccess()
    }
}
