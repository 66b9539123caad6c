/*
 * Checks whether the selected stop date has a time slot, opens the matching list screen and
 * publishes the dates.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.ServiceDates

/** Checks if the selected stop date is in the service dates; routes to list or appointment page. */
internal class StopDateMatchChecker(
    private val viewModel: StopServiceViewModel
) : (ServiceDates) -> Boolean {

    override fun invoke(availableDates: ServiceDates): Boolean {
        // Only the calendar date of each slot's begin time is compared. Null or empty timeSlots
        // give false, and stopDateProcessor must already hold a value or the !! throws.
        val stopDateAvailable = availableDates.timeSlots?.any {
            it.beginTime.toLocalDate() == viewModel.stopDateProcessor.value!!
        } == true

        if (stopDateAvailable) {
            viewModel.navigator.showSelectAppointmentListFragment.onNext(uiModelUnit)
        } else {
            viewModel.navigator.showSelectDateListFragment.onNext(uiModelUnit)
        }
        // The dates are published after navigation, for both outcomes.
        viewModel.availableDatesProcessor.onNext(availableDates.dataModelSuccess)
        return stopDateAvailable
    }
}
