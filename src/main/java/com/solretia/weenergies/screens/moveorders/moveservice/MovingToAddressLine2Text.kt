/*
 * Wraps an autocomplete item's second address line as a successful UI result, turning a null line
 * into an empty string.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal object MovingToAddressLine2Text : (AutocompleteItem) -> Either<UIError, String> {
    override fun invoke(it: AutocompleteItem): Either<UIError, String> {
        return getUiModelSuccess(it.addressLine2.orEmpty())
    }
}
