/*
 * Turns an address's unit number into a StringResource wrapped by getUiModelSuccess.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.utils.StringResource

object StopServiceUnitNumberText : (Address) -> Either<UIError, StringResource> {
    /**
     * A null unit number becomes an empty-string resource rather than an error.
     */
    override fun invoke(address: Address): Either<UIError, StringResource> =
        StringResource.wrap(address.unitNumber ?: "").getUiModelSuccess()
}
