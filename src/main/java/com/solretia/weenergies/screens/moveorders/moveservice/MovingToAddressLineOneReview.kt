/*
 * Wraps an autocomplete item's first address line, unchanged, as a successful UI result, with no
 * null or blank handling.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal object MovingToAddressLineOneReview : (AutocompleteItem) -> Either<UIError, String> {
    override fun invoke(it: AutocompleteItem): Either<UIError, String> {
        return getUiModelSuccess(it.addressLine)
    }
}
