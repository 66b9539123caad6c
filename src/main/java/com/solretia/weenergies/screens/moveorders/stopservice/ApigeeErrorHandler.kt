/*
 * Turns one ApigeeError into exactly one navigator emission, using a result captured when the
 * handler is built. The error decides which channel fires, and the captured wrapper only shapes
 * the value sent for other errors, so both should come from the same request.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.ApigeeError
import com.solretia.weenergies.datastore.DataError

/** Handles the NO_APPOINTMENTS error by showing the dialog; otherwise forwards the mapped wrapper. */
internal class ApigeeErrorHandler(
    private val viewModel: StopServiceViewModel,
    private val wrapper: Either<DataError, Boolean>
) : (ApigeeError) -> Unit {

    override fun invoke(error: ApigeeError) {
        when (error) {
            // The wrapper is not read on this branch. For any other error, even a Right wrapper
            // reaches selectStopDateError as a success model, so Right(false) arrives as a false
            // success, not an error.
            ApigeeError.NO_APPOINTMENTS_ON_DATE_SELECTED ->
                viewModel.navigator.showNoAvailableAppointmentsDialog.onNext(uiModelUnit)
            else ->
                viewModel.navigator.selectStopDateError.onNext(
                    when (wrapper) {
                        is Either.Right -> wrapper.b.uiModelSuccess
                        // A missing connection is reported as NoInternet, anything else as General.
                        is Either.Left ->
                            (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                    }
                )
        }
    }
}
