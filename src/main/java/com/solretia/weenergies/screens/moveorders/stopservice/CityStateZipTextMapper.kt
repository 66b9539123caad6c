/*
 * Builds the city, state and ZIP line of an address as display text, and it is always a success.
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
internal object CityStateZipTextMapper : (Address) -> Either<UIError, StringResource> {
    override fun invoke(it: Address): Either<UIError, StringResource> {
        // The parts are joined with single spaces and no comma: city A, stateShort B and zipCode C
        // give "A B C".
        return getUiModelSuccess(StringResource.wrap(it.city + " " + it.stateShort + " " + it.zipCode))
    }
}
