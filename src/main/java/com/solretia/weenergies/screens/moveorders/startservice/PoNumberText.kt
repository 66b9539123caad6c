/*
 * Turns an Address's PO box number into display text, always taking the success path.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.utils.StringResource

/**
 * A null number becomes an empty string through orEmpty, so a missing value still yields blank
 * text.
 */
val PoNumberText: (Address) -> Either<UIError, StringResource> = { address ->
    StringResource.wrap(address.poBoxNumber.orEmpty()).getUiModelSuccess()
}
