/*
 * Turns an ApigeeError from the stop-date flow into a navigator event. An error for no
 * appointments on the date opens a dialog, and every other error goes to the generic error
 * display. For that display, the captured wrapper picks the payload: a Right value is sent as
 * success, and a Left becomes an error model. Unlike the start-date handler, premise errors get no
 * separate branch.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.base.getUiModelUnit
import com.solretia.weenergies.datastore.ApigeeError
import com.solretia.weenergies.datastore.DataError

class StopDateErrorHandler(
    private val viewModel: MoveServiceViewModel,
    private val wrapper: Either<DataError, Boolean>
) :
    (ApigeeError) -> Unit {
    override fun invoke(error: ApigeeError) {
        when (error) {
            ApigeeError.NO_APPOINTMENTS_ON_DATE_SELECTED -> {
                viewModel.navigator.showNoAvailableAppointmentsDialog.onNext(
                    getUiModelUnit()
                )
            }
            else ->
                viewModel.navigator.showErrorToUI.onNext(
                    when (wrapper) {
                        is Either.Right -> getUiModelSuccess(wrapper.b)
                        is Either.Left -> {
                            // A missing connection is reported as NoInternet instead of the general error
                            val uiError: UIError = UIError.General
                            // uiError is always General, so a NoInternetConnection Left shows
                            // NoInternet and any other Left shows General.
                            getUiModelError(
                                if (wrapper.a is DataError.NoInternetConnection && uiError is UIError.General)
                                    UIError.NoInternet
                                else uiError
                            )
                        }
                    }
                )
        }
    }

}
