/*
 * Halves runs of spaces and always wraps the name as a success; three spaces become two, not one.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelSuccess

internal object NameOrLegalBusinessNameNormalizer: (String) -> Either<UIError, String> by { name ->
    name.replace(oldValue = "  ", newValue = " ").uiModelSuccess
}
