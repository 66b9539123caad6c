/*
 * Wraps the PO box visibility flag as a success result. This mapping has no error path.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

val PoBoxVisibility: (Boolean) -> Either<UIError, Boolean> = { it.getUiModelSuccess() }
