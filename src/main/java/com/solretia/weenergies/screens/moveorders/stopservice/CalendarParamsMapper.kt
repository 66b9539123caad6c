/*
 * Works out the selectable range for the stop-date calendar from a MarryingStatus and, as a side
 * effect, syncs the view model's selected stop date. The range starts today. It ends at the
 * marrying date when the status is eligible, and otherwise today plus 60 days.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.models.MarryingStatus

import java.time.LocalDate as JavaDate

import kotlin.Pair

internal class CalendarParamsMapper(private val viewModel: StopServiceViewModel) : (MarryingStatus) -> Pair<JavaDate, JavaDate> {
    override fun invoke(status: MarryingStatus): Pair<JavaDate, JavaDate> {
        val startDate = JavaDate.now()

        // An eligible status with a null marryingDate still falls back to now plus 60 days.
        val endDate = if (status.marryingEligible && status.marryingDate != null)
            status.marryingDate!!.toJavaTime()
        else
            JavaDate.now().plusDays(60)

        // Currently selected date should be updated
        viewModel.selectedStopDate = when {
            // An existing stop date wins over the marrying date, and the chosen value is pushed
            // back to stopDateProcessor, converted from java.time to ThreeTen.
            viewModel.stopDateProcessor.value != null ->
                viewModel.stopDateProcessor.value!!.toJavaTime()
            status.marryingDate != null ->
                status.marryingDate!!.toJavaTime()
            else -> null
        }

        // Update selected stop date
        viewModel.selectedStopDate?.let { viewModel.stopDateProcessor.onNext(it.toThreeTenDate()) }

        return startDate to endDate
    }
}
