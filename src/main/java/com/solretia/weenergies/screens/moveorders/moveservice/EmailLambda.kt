/*
 * Passes the email text through unchanged, wrapped in a successful UI result.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal val EmailLambda: (String) -> Either<UIError, String> = {
    getUiModelSuccess(it)
}
