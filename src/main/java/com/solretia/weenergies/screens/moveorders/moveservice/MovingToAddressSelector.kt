/*
 * Returns the autocomplete item's address as a UI success, or the fixed text "Add" when the
 * address is empty; it never yields an error.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal object MovingToAddressSelector : (AutocompleteItem) -> Either<UIError, String> {
    override fun invoke(it: AutocompleteItem): Either<UIError, String> {
        return if (it.address.isNotEmpty()) {
            getUiModelSuccess(it.address)
        } else {
            getUiModelSuccess("Add")
        }
    }
}
