/*
 * Turns an Apigee error code into one event on the start-service view model's navigator: a
 * no-appointments dialog, a call-customer-service screen, or an outcome built from the wrapped
 * result.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.ApigeeError
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.screens.moveorders.MoveOrdersCallCustomerServiceViewModel
import com.solretia.weenergies.utils.StringResource

internal class ApigeeErrorHandler(
    private val model: StartServiceViewModel,
    private val wrapper: Either<DataError, Boolean>
): (ApigeeError) -> Unit by { apigeeError ->
    when(apigeeError) {
        ApigeeError.NO_APPOINTMENTS_ON_DATE_SELECTED -> {
            model.navigator.showNoAvailableAppointmentsDialog.onNext(uiModelUnit)
        }
        // Both premise service-date codes lead to the same customer-service screen, titled with
        // the start-service string and the service-dates message.
        ApigeeError.SERVICE_DATE_PREMISE_ERROR_1, ApigeeError.SERVICE_DATE_PREMISE_ERROR_2 -> {
            model.navigator.showCallCustomerService.onNext(
                Pair(
                    StringResource(R.string.move_orders_start_service),
                    StringResource(R.string.start_service_call_customer_service_service_dates)
                ).uiModelSuccess
            )
            // Leaving the customer-service screen after this case uses the EXIT flag stored on the
            // view model.
            model.callCustomerNavFlag = MoveOrdersCallCustomerServiceViewModel.NavigationFlag.EXIT
        }
        else -> {
            // Other codes are not mapped themselves; the wrapped result decides what reaches the
            // UI, and a Right value passes through as success.
            model.navigator.showErrorToUI.onNext(
                when (wrapper) {
                    is Either.Right -> wrapper.b.uiModelSuccess
                    // A missing connection is shown as its own error, everything else as a general one
                    is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).uiModelError
                }
            )
        }
    }
}
