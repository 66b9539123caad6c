/*
 * Works out the start-date calendar bounds from MarryingStatus as a (min, max) pair, and also
 * restores the selected start date in the view model.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.screens.moveorders.stopservice.toJavaTime
import com.solretia.weenergies.screens.moveorders.stopservice.toThreeTenDate
import java.time.LocalDate

internal class StartDateCalendarParams(
    private val viewModel: StartServiceViewModel
) : (MarryingStatus) -> Pair<LocalDate, LocalDate> by { marryingStatus ->
    val minDate =
        if (marryingStatus.marryingEligible &&
            marryingStatus.marryingDate != null
        ) {
            marryingStatus.marryingDate.toJavaTime()
        } else {
            LocalDate.now()
        }

    /**
     * The window ends 60 days after the minimum, so it runs from today to 60 days ahead when the
     * status is not eligible.
     */
    val maxDate = minDate.plusDays(60)

    /**
     * A date already in startDateProcessor wins over marryingDate, which is used here even when
     * marryingEligible is false.
     */
    viewModel.selectedStartDate = if (viewModel.startDateProcessor.value != null) {
        viewModel.startDateProcessor.value!!.toJavaTime()
    } else {
        marryingStatus.marryingDate?.toJavaTime()
    }

    if (viewModel.selectedStartDate != null) {
        viewModel.startDateProcessor.onNext(viewModel.selectedStartDate!!.toThreeTenDate())
    }

    minDate to maxDate
}
