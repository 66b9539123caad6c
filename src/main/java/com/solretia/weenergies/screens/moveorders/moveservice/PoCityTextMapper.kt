/*
 * Maps an address to its PO box city, wrapped as a string resource inside a UI success. A null
 * city becomes an empty string, so wrap always gets a non-null value.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.utils.StringResource

internal object PoCityTextMapper : (Address) -> Either<UIError, StringResource> {
	override fun invoke(address: Address): Either<UIError, StringResource> =
		StringResource.wrap(address.poBoxCity ?: "").getUiModelSuccess()
}
