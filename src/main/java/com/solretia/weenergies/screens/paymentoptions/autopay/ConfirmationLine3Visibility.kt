/*
 * Decides whether the third confirmation line is visible, and passes any upstream UI error through
 * unchanged.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.base.UIError

object ConfirmationLine3Visibility: (Either<UIError, AutopayConfirmationParams>) ->
        Either<UIError, Boolean> {
    override fun invoke(it: Either<UIError, AutopayConfirmationParams>): Either<UIError, Boolean> {
        // True when the primary warning text is not empty.
        return it.map(PrimaryWarningVisibility)
    }
}
