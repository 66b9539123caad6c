/*
 * Turns the account nickname result into the autopay confirmation. On success it pushes the
 * confirmation texts into the view model's processor and then returns a UI success. On failure it
 * maps the error and prefers a specific payment decline over the no-connection and general errors.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.datastore.mapStripeError
import com.solretia.weenergies.utils.StringResource

internal class ScheduleConfirmationMapper(private val viewModel: AutopayEnrollmentViewModel) : (Either<DataError, String>) -> Either<UIError, Unit> {
    override fun invoke(it: Either<DataError, String>): Either<UIError, Unit> =
        when (it) {
            is Either.Right -> {
                val userNickname = it.b
                // The confirmation params are emitted before the UI success value is built and
                // returned.
                viewModel.autopayConfirmationParamsProcessor.onNext(
                    getDataModelSuccess(
                            AutopayConfirmationParams(
                                primaryGreen = if (viewModel.isUpdateProcess) {
                                    StringResource(R.string.automatic_payment_update_confirmation_header)
                                } else {
                                    StringResource(R.string.automatic_payment_enroll_confirmation_line_1, userNickname)
                                },
                                secondaryGreen = StringResource(R.string.automatic_payment_enroll_confirmation_line_2),
                                primaryWarning = StringResource.EMPTY,
                                secondaryWarning = StringResource(R.string.automatic_payment_enroll_confirmation_line_4))
                    )
                )

                getUiModelSuccess(Unit)
            }
            is Either.Left -> {
                // mapStripeError is given UIError.General and StripeErrorToUiError; the check
                // below treats a General result as meaning no specific decline applied.
                val error: UIError = it.a.mapStripeError(UIError.General, StripeErrorToUiError)
                // a missing connection is reported separately when no specific payment error applies
                getUiModelError(
                    if (it.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error)
            }
        }
}
