/*
 * Wraps the address's country field in a StringResource as a UI success, giving the same value
 * CountryText gives for the same address.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.utils.StringResource

internal object CurrentCountryText : (Address) -> Either<UIError, StringResource> by {
    when (it) {
        else ->
            StringResource.wrap(it.country).getUiModelSuccess()
    }
}
