/*
 * Formats a chosen autocomplete item as a multi-line address wrapped as a UI success.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal object SelectedFullAddressMapper : (AutocompleteItem) -> Either<UIError, String> {
	override fun invoke(item: AutocompleteItem): Either<UIError, String> = with(item) {
		// A null second line is dropped, giving two lines instead of three.
		val secondaryLine = if (addressLine2 == null) "" else "${addressLine2}\n"
		"${addressLine}\n" +
			secondaryLine +
			"$addressCity $addressState $addressZip"
	}.getUiModelSuccess()
}
