/*
 * Wraps a Boolean as a successful UI model; this mapping never yields an error.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal val PoBoxVisibility: (Boolean) -> Either<UIError, Boolean> = { it.getUiModelSuccess() }
