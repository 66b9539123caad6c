/*
 * Handles the outage report response. On success it sends an analytics event from the view model's
 * selections plus the all-out and some-out flags, then asks the navigator to show the
 * confirmation; on failure it sends an error to the exit stream.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

class ConfirmOutageResultHandler(
    private val viewModel: ReportOutageViewModel,
    private val allOut: Boolean,
    private val someOut: Boolean,
    private val confirmationReportType: ConfirmationReportType
) : (Either<DataError, Unit>) -> Unit {
    override fun invoke(result: Either<DataError, Unit>) {
        if (result.isRight()) {
            // Each selection value and the added images list are read with !!, so all must be set
            // before a successful report; the fourth argument is always false.
            viewModel.analyticsReporter.trackSubmitReportOutage(
                viewModel.fallenTreeSelected.value!!,
                viewModel.downedWireSelected.value!!,
                viewModel.loudNoiseSelected.value!!,
                false,
                viewModel.noneOfTheAboveSelected.value!!,
                allOut,
                someOut,
                viewModel.isCallMeUpdatesActivate,
                viewModel.addedImages.value?.size!!
            )
            viewModel.navigator.showConfirmationFragment.onNext(getUiModelSuccess(confirmationReportType))
        } else {
            // The result is Left here, so a missing connection maps to NoInternet and every other
            // DataError to General.
            viewModel.navigator.exit.onNext(
                when (result) {
                    is Either.Right -> getUiModelSuccess(result.b)
                    is Either.Left -> getUiModelError(
                        when (result.a) {
                            is DataError.NoInternetConnection -> UIError.NoInternet
                            else -> UIError.General
                        }
                    )
                }
            )
        }
    }
}
