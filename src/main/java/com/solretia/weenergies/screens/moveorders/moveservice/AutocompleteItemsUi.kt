package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

/**
 * Function to wrap the autocomplete items in a ui model
 */
object AutocompleteItemsUi : (List<AutocompleteItem>) ->
Either<UIError, List<AutocompleteItem>> {

    /**
     * Always succeeds, even for an empty list, which passes through unchanged.
     */
    override fun invoke(result: List<AutocompleteItem>): Either<UIError, List<AutocompleteItem>> =
        result.getUiModelSuccess()
}
