/*
 * Wraps the address's country as a string resource in a successful UI result, with no formatting
 * or checks on the value.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.utils.StringResource

internal val CountryTextLambda: (Address) -> Either<UIError, StringResource> = {
    getUiModelSuccess(StringResource.wrap(it.country))
}
