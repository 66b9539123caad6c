/*
 * Turns an address into a successful UI result holding its street, wrapped as a StringResource;
 * only the success branch is built here.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.utils.StringResource

object AddressStreetTextMapper: (Address) -> Either<UIError, StringResource> {
    override fun invoke(addressText: Address): Either<UIError, StringResource> = getUiModelSuccess(StringResource.wrap(addressText.street))
}
