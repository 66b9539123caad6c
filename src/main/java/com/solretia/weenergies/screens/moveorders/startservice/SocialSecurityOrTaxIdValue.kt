/*
 * Passes the social security or tax ID string through unchanged as a success result.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

val SocialSecurityOrTaxIdValue: (String) -> Either<UIError, String> = {
    it.getUiModelSuccess()
}
