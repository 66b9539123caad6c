/*
 * Returns an autocomplete selection's second address line as a successful UI result; a null line
 * becomes an empty string, so no null reaches the UI.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.screens.moveorders.moveservice.AutocompleteItem

internal object StartAddressLine2FromItem : (AutocompleteItem) -> Either<UIError, String> {
    override fun invoke(autocompleteItem: AutocompleteItem): Either<UIError, String> =
        getUiModelSuccess(autocompleteItem.addressLine2 ?: "")
}
