/*
 * Reports whether an autocomplete item's second address line has any non-blank text, always as a
 * UI success.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal object MovingToAddressLine2Visibility : (AutocompleteItem) -> Either<UIError, Boolean> {
    override fun invoke(it: AutocompleteItem): Either<UIError, Boolean> {
        return getUiModelSuccess(
            !it.addressLine2.isNullOrEmpty()
                && it.addressLine2.trim().isNotEmpty()
        )
    }
}
