/*
 * Lifts the Boolean into the UI Either through getUiModelSuccess; this mapper has no error branch,
 * so both true and false go through.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

object IsSocialSecurityOrTaxIdToUiModel : (Boolean) -> Either<UIError, Boolean> {
    override fun invoke(isSocialSecurity: Boolean): Either<UIError, Boolean> = isSocialSecurity.getUiModelSuccess()
}
