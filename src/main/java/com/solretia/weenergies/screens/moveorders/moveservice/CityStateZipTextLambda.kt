/*
 * Formats an address as city, short state and zip code joined by single spaces, and wraps that
 * text as a string resource in a successful UI result.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.utils.StringResource

internal val CityStateZipTextLambda: (Address) -> Either<UIError, StringResource> = { address: Address ->
    getUiModelSuccess(StringResource.wrap("${address.city} ${address.stateShort} ${address.zipCode}"))
}
