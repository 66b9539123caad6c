/*
 * Formats the address with formatted() and wraps the plain string as a successful UI model; there
 * is no error branch.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.Address

internal val ReviewForwardingAddress: (Address) -> Either<UIError, String> = { it.formatted().getUiModelSuccess() }
