/*
 * Works out the bounds for the stop date calendar and sets the stop date selected in the view
 * model.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.screens.moveorders.stopservice.toJavaTime
import com.solretia.weenergies.screens.moveorders.stopservice.toThreeTenDate
import java.time.LocalDate

/**
 * Function to get the minimum and maximum stop date and to set the selected stop date
 */
class CalendarParamsCalculator(private val model: MoveServiceViewModel) :
    (MarryingStatus) -> Pair<LocalDate, LocalDate> {

    override fun invoke(marryingStatus: MarryingStatus): Pair<LocalDate, LocalDate> {
        val minDate = LocalDate.now()
        val maxDate = LocalDate.now().plusDays(60).let {
            // If the status is eligible and carries a date, that date becomes the upper bound in
            // place of today plus 60 days.
            if (marryingStatus.marryingEligible && marryingStatus.marryingDate != null)
                marryingStatus.marryingDate.toJavaTime()
            else
                it
        }
        // A stop date the user has already chosen takes priority. Otherwise the status date is
        // used, and it may be null.
        model.selectedStopDate = if (model.stopDateProcessor.value != null)
            model.stopDateProcessor.value!!.toJavaTime()
        else {
            marryingStatus.marryingDate?.toJavaTime()
        }
        // A non-null selection is pushed back into stopDateProcessor as a ThreeTen date, so
        // listeners get the value again even when it came from there.
        model.selectedStopDate?.toThreeTenDate()?.run {
            model.stopDateProcessor.onNext(this)
        }
        return Pair(minDate, maxDate)
    }
}
