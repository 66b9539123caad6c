/*
 * Turns a data-layer payment amount into a UI result saying whether the schedule button is
 * enabled, or into a UI error.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.screens.makepayment.PaymentAmount

internal object ScheduleButtonEnabledUiMapper : (Either<DataError, PaymentAmount>) -> Either<UIError, Boolean> {
    /**
     * A Right amount becomes true only when it is present and nonzero, through AmountIsNonZero; an
     * amount of 0.0, for example, gives a success value of false, while a Left keeps its
     * DataError.
     */
    override fun invoke(it: Either<DataError, PaymentAmount>): Either<UIError, Boolean> =
            when (val result = it.map(AmountIsNonZero)) {
                is Either.Right -> getUiModelSuccess(result.b)
                // a missing connection is reported separately, anything else as a general error
                is Either.Left -> getUiModelError(
                    if (result.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
            }
}
