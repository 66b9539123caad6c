/*
 * Joins city, stateShort and zipCode with single spaces into one StringResource returned as a UI
 * success; for example, A, B and 123 give "A B 123".
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.utils.StringResource

internal object CurrentCityStateZipText : (Address) -> Either<UIError, StringResource> by {
    when (it) {
        else ->
            StringResource.wrap("${it.city} ${it.stateShort} ${it.zipCode}").getUiModelSuccess()
    }
}
