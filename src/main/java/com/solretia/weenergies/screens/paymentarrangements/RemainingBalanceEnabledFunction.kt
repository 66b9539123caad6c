/*
 * Turns a UI result into an enabled flag that is always a success: true for Right, false for Left,
 * and the error is dropped.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal object RemainingBalanceEnabledFunction : (Either<UIError, Unit>) -> Either<UIError, Boolean> {
    override fun invoke(it: Either<UIError, Unit>): Either<UIError, Boolean> = getUiModelSuccess(it.isRight())
}
