/*
 * Wraps the entered social security or tax id unchanged as a successful UI result; it never
 * produces a UIError.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal object SocialSecurityOrTaxIdSuccess: (String) -> Either<UIError, String> {
    override fun invoke(socialSecurityOrTaxId: String): Either<UIError, String> =
        getUiModelSuccess(socialSecurityOrTaxId)
}
