/*
 * Builds the unenroll confirmation lines from the tuple that UnenrollAndFetchSingle yields, or
 * builds an unenroll error. Any failure starts as UIError.AutopayUnenrollError. A success puts the
 * nickname in the first line, leaves the second line empty, and picks the third line by whether a
 * scheduled autopay can be cancelled.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import arrow.core.Tuple4
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.StringResource

internal object UnenrollConfirmationMapper :
    (Either<DataError, Tuple4<Any, String, Boolean, String>>) -> Either<UIError, AutopayConfirmationParams> {
    override fun invoke(it: Either<DataError, Tuple4<Any, String, Boolean, String>>): Either<UIError, AutopayConfirmationParams> =
        when (it) {
            is Either.Left -> {
                val error: UIError = UIError.AutopayUnenrollError
                // A missing connection replaces only the generic error
                (if (it.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error)
                    .getUiModelError()
            }
            is Either.Right -> {
                // The tuple order is result, nickname, flag, date, as UnenrollmentResultTuple
                // builds it; the request result is skipped with _.
                val (_, accountNickname, canCancelScheduledAutopay, nextBillDueDate) = it.b
                AutopayConfirmationParams(
                    StringResource(
                        R.string.automatic_payment_unenroll_confirmation_line_1,
                        accountNickname
                    ),
                    StringResource.EMPTY,
                    if (!canCancelScheduledAutopay) {
                        StringResource(R.string.automatic_payment_unenroll_confirmation_line_3)
                    } else {
                        StringResource(R.string.automatic_payment_unenroll_confirmation_line_3_alternate, nextBillDueDate)
                    },
                    StringResource(R.string.automatic_payment_unenroll_confirmation_line_4),
                    canCancelScheduledAutopay
                ).getUiModelSuccess()
            }
        }
}
