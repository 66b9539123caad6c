/*
 * Turns an address's unit number into a StringResource inside the UI Either.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.utils.StringResource

object MailingUnitNumberTextMapper : (Address) -> Either<UIError, StringResource> {
    /**
     * A null unit number is replaced with an empty string first, so StringResource.wrap never
     * receives null.
     */
    override fun invoke(address: Address): Either<UIError, StringResource> =
        (address.unitNumber ?: "").let(StringResource.Companion::wrap).getUiModelSuccess()
}
