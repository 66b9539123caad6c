/*
 * Maps a data-layer result for payment arrangement details to a UI result telling whether the
 * winter-protection-plan message is enabled. The flag is extracted by
 * WinterProtectionPlanFromDetails before errors are translated.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails

object WinterProtectionPlanResultMapper : Function1<Either<DataError, PaymentArrangementDetails>, Either<UIError, Boolean>> {
    override operator fun invoke(result: Either<DataError, PaymentArrangementDetails>): Either<UIError, Boolean> {
        // The map runs only on Right, so a failed load never reaches the flag lookup. Only
        // NoInternetConnection maps to UIError.NoInternet; anything else maps to UIError.General.
        return result.map(WinterProtectionPlanFromDetails).let { either: Either<DataError, Boolean> ->
            when (either) {
                is Either.Right -> getUiModelSuccess(either.b)
                is Either.Left -> when (either.a) {
                    is DataError.NoInternetConnection -> getUiModelError(UIError.NoInternet)
                    else -> getUiModelError(UIError.General)
                }
            }
        }
    }
}
