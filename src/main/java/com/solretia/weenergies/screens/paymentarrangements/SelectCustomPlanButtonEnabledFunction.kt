/*
 * Maps a UI result to an enabled flag that is always a success: Right yields true, Left yields
 * false, and its UIError is dropped.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

internal object SelectCustomPlanButtonEnabledFunction : (Either<UIError, Unit>) -> Either<UIError, Boolean> {
    override fun invoke(result: Either<UIError, Unit>): Either<UIError, Boolean> = getUiModelSuccess(result.isRight())
}
