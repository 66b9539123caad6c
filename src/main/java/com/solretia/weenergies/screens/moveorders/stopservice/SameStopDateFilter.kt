/*
 * Keeps only time slots whose begin time falls on the date currently held by the view model's stop
 * date processor.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.models.TimeSlots

class SameStopDateFilter(private val viewModel: StopServiceViewModel): (TimeSlots) -> Boolean {
    override fun invoke(slot: TimeSlots): Boolean = slot.beginTime.toLocalDate() == viewModel.stopDateProcessor.value
}
