/*
 * Joins the item's city, state and zip with single spaces, so an empty part still leaves its
 * spaces in the resulting line.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal object MovingToCityStateZipReview : (AutocompleteItem) -> Either<UIError, String> {
    override fun invoke(it: AutocompleteItem): Either<UIError, String> {
        return getUiModelSuccess("${it.addressCity} ${it.addressState} ${it.addressZip}")
    }
}
