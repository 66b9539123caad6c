/*
 * Formats a chosen autocomplete item as a multi-line address and returns it as a success result.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.screens.moveorders.moveservice.AutocompleteItem

/**
 * For example, line "1 Main St", no second line, city "A", state "B" and zip "1" give "1 Main
 * St\nA B 1". A present second line adds its own row in between.
 */
val SelectedFullAddress: (AutocompleteItem) -> Either<UIError, String> = { item ->

    with(item) {
        "$addressLine\n" +
            "${addressLine2?.let { "$it\n" } ?: ""}" +
            "$addressCity $addressState $addressZip"
    }.getUiModelSuccess()
}
