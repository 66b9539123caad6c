/*
 * Joins an autocomplete selection's city, state and zip with single spaces into one successful UI
 * result, e.g. city Springfield, state IL and zip 62701 give "Springfield IL 62701"; no comma is
 * inserted.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.screens.moveorders.moveservice.AutocompleteItem

internal object StartCityStateZipFromItem : (AutocompleteItem) -> Either<UIError, String> {
    override fun invoke(autocompleteItem: AutocompleteItem): Either<UIError, String> =
        getUiModelSuccess("${autocompleteItem.addressCity} ${autocompleteItem.addressState} ${autocompleteItem.addressZip}")
}
