/*
 * Wraps an address's street in a StringResource and always returns it as a UI success, so this
 * mapping never yields a UIError.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.utils.StringResource

internal object AddressStreetResource: (Address) -> Either<UIError, StringResource> {
    override fun invoke(address: Address) = getUiModelSuccess(StringResource.wrap(address.street))
}
