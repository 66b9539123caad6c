/*
 * Picks the start-date screen once available dates arrive. It goes to the appointment list when
 * any slot begins on the selected start date, and to the date list otherwise. It then publishes
 * the dates.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.base.getUiModelUnit
import com.solretia.weenergies.datastore.getDataModelSuccess
import com.solretia.weenergies.models.ServiceDates

class StartDateAvailableDatesMatcher(private val viewModel: MoveServiceViewModel) : (ServiceDates) -> Boolean {
    override fun invoke(availableStartDates: ServiceDates): Boolean {
        // A null timeSlots list counts as no match. The !! throws if startDateProcessor holds no
        // value yet.
        val needsToSearch = availableStartDates.timeSlots?.any {
                timeSlot ->
            timeSlot.beginTime.toLocalDate() == viewModel.startDateProcessor.value!!
        } ?: false
        if (needsToSearch)
            viewModel.navigator.showSelectStartAppointmentListFragment.onNext(getUiModelUnit())
        else
            viewModel.navigator.showSelectStartDateListFragment.onNext(getUiModelUnit())

        viewModel.availableStartDatesProcessor.onNext(getDataModelSuccess(availableStartDates))
        return needsToSearch
    }
}
