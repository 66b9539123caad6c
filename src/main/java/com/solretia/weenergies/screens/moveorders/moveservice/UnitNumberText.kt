package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.utils.StringResource

/**
 * Wraps an address's unit number as a StringResource in a successful UI result. A null unit number
 * becomes empty text, so this never returns an error.
 */
internal object UnitNumberText : (Address) -> Either<UIError, StringResource> {
  override fun invoke(address: Address): Either<UIError, StringResource> =
    getUiModelSuccess(StringResource.wrap(address.unitNumber ?: ""))
}
