/*
 * Wraps an address's poBoxNumber as text in a successful UI model. A null number becomes empty
 * text, never an error.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.utils.StringResource

internal val PoNumberText: (Address) -> Either<UIError, StringResource> = {
    StringResource.wrap(it.poBoxNumber ?: "").getUiModelSuccess()
}
