/*
 * Works out the selectable calendar window for the start date from a MarryingStatus and sets the
 * view model's preselected start date. The window starts at the marrying date when the status is
 * eligible and has one, otherwise today.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.models.MarryingStatus
import com.solretia.weenergies.screens.moveorders.stopservice.toJavaTime
import com.solretia.weenergies.screens.moveorders.stopservice.toThreeTenDate
import java.time.LocalDate
import kotlin.Pair

class StartDateCalendarParams(private val model: MoveServiceViewModel) :
    (MarryingStatus) -> Pair<LocalDate, LocalDate> {
    override fun invoke(status: MarryingStatus): Pair<LocalDate, LocalDate> {
        val startingFromDateJava: LocalDate =
            if (status.marryingEligible) {
                status.marryingDate?.toJavaTime() ?: LocalDate.now()
            } else {
                LocalDate.now()
            }
        // The window is inclusive of 60 more days, so a start of day D allows D through D plus 60.
        val maxDateJava = startingFromDateJava.plusDays(60)
        // A date already held in startDateProcessor comes before the status's marrying date, and
        // eligibility is not checked here.
        val savedStartDate: LocalDate? = when {
            model.startDateProcessor.value != null -> {
                model.startDateProcessor.value!!.toJavaTime()
            }
            status.marryingDate == null -> {
                null
            }
            else -> {
                status.marryingDate.toJavaTime()
            }
        }
        model.selectedStartDate = savedStartDate
        // Pushes the chosen date back as a ThreeTen date; a null choice pushes nothing.
        model.selectedStartDate?.let { model.startDateProcessor.onNext(it.toThreeTenDate()) }
        return Pair(startingFromDateJava, maxDateJava)
    }
}
