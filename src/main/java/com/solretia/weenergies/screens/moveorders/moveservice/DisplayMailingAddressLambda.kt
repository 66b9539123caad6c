/*
 * Formats an address with its own formatted() method and wraps the text as a string resource in a
 * successful UI result.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.utils.StringResource

internal val DisplayMailingAddressLambda: (Address) -> Either<UIError, StringResource> = {
    val mailAddress = it.formatted()
    getUiModelSuccess(StringResource.wrap(mailAddress))
}
