/*
 * Wraps any string, empty ones included, unchanged in a successful UI result.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal object StringSuccess :
                (String) -> Either<UIError, String> by {
                getUiModelSuccess(it)
            }
