/*
 * Passes the clear-content icon's visibility flag through unchanged, wrapped in a successful UI
 * result.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal val ClearContentIconVisibilityLambda: (Boolean) -> Either<UIError, Boolean> = { visibility: Boolean ->
    getUiModelSuccess(visibility)
}
