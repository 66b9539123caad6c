/*
 * Supplies the country of an address as a display text result that is always a success.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.utils.StringResource

/**
 * (Address) -> Either<UIError, StringResource>
 *
 */
internal object CountryTextMapper : (Address) -> Either<UIError, StringResource> {
    override fun invoke(it: Address): Either<UIError, StringResource> {
        // The country field is wrapped as it is, with no formatting, and no error is ever
        // produced.
        return getUiModelSuccess(StringResource.wrap(it.country))
    }
}
