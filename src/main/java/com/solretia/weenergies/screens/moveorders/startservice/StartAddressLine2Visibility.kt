/*
 * Decides whether to show the second address line: true only when it is non-null and still
 * non-empty after trimming, so "  " or null gives false.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.screens.moveorders.moveservice.AutocompleteItem

internal object StartAddressLine2Visibility : (AutocompleteItem) -> Either<UIError, Boolean> {
    override fun invoke(autocompleteItem: AutocompleteItem): Either<UIError, Boolean> =
        getUiModelSuccess(autocompleteItem.addressLine2?.trim().isNullOrEmpty().not())
}
