/*
 * Picks the stop-date screen once available dates arrive. It goes to the appointment list when any
 * slot begins on the selected stop date, and to the date list otherwise. It then publishes the
 * dates to availableDatesProcessor.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.getUiModelUnit
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.models.ServiceDates

class StopDateAvailableDatesMatcher(private val viewModel: MoveServiceViewModel) : (ServiceDates) -> Boolean {
    override fun invoke(availableStopDates: ServiceDates): Boolean {
        // A null timeSlots list counts as no match. The !! throws if stopDateProcessor holds no
        // value yet.
        val needsToSearch = availableStopDates.timeSlots?.any {
                timeSlot ->
            timeSlot.beginTime.toLocalDate() == viewModel.stopDateProcessor.value!!
        } ?: false
        if (needsToSearch)
            viewModel.navigator.showSelectAppointmentListFragment.onNext(getUiModelUnit())
        else
            viewModel.navigator.showSelectDateListFragment.onNext(getUiModelUnit())

        viewModel.availableDatesProcessor.onNext(getDataModelSuccess(availableStopDates))
        return needsToSearch
    }
}
