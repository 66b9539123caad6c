/*
 * Wraps an already built StringResource as a successful UI model without changing it; there is no
 * error path.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.utils.StringResource

internal val ReviewStopDate: (StringResource) -> Either<UIError, StringResource> = {
    it.getUiModelSuccess()
}
