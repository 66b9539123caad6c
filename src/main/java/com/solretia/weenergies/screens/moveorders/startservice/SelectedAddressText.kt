/*
 * Exposes the chosen autocomplete suggestion's address string as a success result for display.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.screens.moveorders.moveservice.AutocompleteItem

/**
 * The address field is returned as is, with no formatting or trimming.
 */
val SelectedAddressText: (AutocompleteItem) -> Either<UIError, String> = {
    it.address.getUiModelSuccess()
}
