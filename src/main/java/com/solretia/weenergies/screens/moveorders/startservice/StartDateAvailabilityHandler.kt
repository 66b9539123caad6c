/*
 * Picks the start-date screen from fetched service dates, publishes the dates to the view model,
 * and returns whether any slot begins on the chosen start date.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.base.uiModelUnit
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.ServiceDates

internal class StartDateAvailabilityHandler(private val model: StartServiceViewModel) :
    (ServiceDates) -> Boolean by { availableDates ->
        val isSlotTodayAvailable = availableDates.timeSlots
            ?.any { slot -> slot.beginTime.toLocalDate() == model.startDateProcessor.value!! }
                ?: false

        if (isSlotTodayAvailable) {
            model.navigator.showSelectStartAppointmentListFragment.onNext(uiModelUnit)
        } else {
            model.navigator.showSelectStartDateListFragment.onNext(uiModelUnit)
        }
        model.availableStartDatesProcessor.onNext(availableDates.dataModelSuccess)
        isSlotTodayAvailable
    }
