/*
 * Supplies the address's second line wrapped as a StringResource, always as a success, so the UI
 * never gets an error from it.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address
import com.solretia.weenergies.utils.StringResource

internal object StartServiceViewModelAddressLine2Text1 : (Address) -> Either<UIError, StringResource> by { address -> getUiModelSuccess(StringResource.wrap(address.line2())) }
