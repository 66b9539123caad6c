/*
 * Takes only the address field of a chosen autocomplete item and wraps it as a UI success.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal object SelectedAddressMapper : (AutocompleteItem) -> Either<UIError, String> {
	override fun invoke(item: AutocompleteItem): Either<UIError, String> = item.address.getUiModelSuccess()
}
