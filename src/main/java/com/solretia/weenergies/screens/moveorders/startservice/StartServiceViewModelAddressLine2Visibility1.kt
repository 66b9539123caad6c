/*
 * Reports as a success whether the address's second line has any non-blank text; a line of only
 * spaces gives false.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address

internal object StartServiceViewModelAddressLine2Visibility1 : (Address) -> Either<UIError, Boolean> by { address -> getUiModelSuccess(address.line2().trim().isNotEmpty()) }
