/*
 * Turns an ApigeeError from the start-date flow into a navigator event. An error for no
 * appointments on the date opens a dialog. Either premise error opens the call-customer-service
 * screen with a title and message, and any other error goes to the generic error display. For the
 * generic display, the captured wrapper picks the payload: a Right value is sent as success, and a
 * Left becomes an error model.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.base.getUiModelUnit
import com.solretia.weenergies.datastore.ApigeeError
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import com.solretia.weenergies.utils.StringResource

class StartDateErrorHandler(
    private val viewModel: MoveServiceViewModel,
    private val wrapper: Either<DataError, Boolean>
) : (ApigeeError) -> Unit {
    override fun invoke(error: ApigeeError) {
        when (error) {
            ApigeeError.NO_APPOINTMENTS_ON_DATE_SELECTED -> {
                viewModel.navigator.showNoAvailableAppointmentsDialog.onNext(
                    getUiModelUnit()
                )
            }
            ApigeeError.SERVICE_DATE_PREMISE_ERROR_1,
            ApigeeError.SERVICE_DATE_PREMISE_ERROR_2 -> {
                viewModel.navigator.showCallCustomerService.onNext(
                    getUiModelSuccess(
                        Pair(
                            StringResource(R.string.move_orders_move_service),
                            StringResource(R.string.start_service_call_customer_service_service_dates)
                        )
                    )
                )
                // Only the premise errors set this flag. The other branches leave
                // callCustomerNavFlag as it was.
                viewModel.callCustomerNavFlag = MoveOrdersCallCustomerServiceViewModel.NavigationFlag.EXIT
            }
            else ->
                viewModel.navigator.showErrorToUI.onNext(
                    when (wrapper) {
                        is Either.Right -> getUiModelSuccess(wrapper.b)
                        is Either.Left -> {
                            // A missing connection is reported as NoInternet instead of the general error
                            val uiError: UIError = UIError.General
                            // uiError is always General here, so the result depends only on the
                            // data error. For example, a NoInternetConnection Left gives
                            // NoInternet, and any other Left gives General.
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
