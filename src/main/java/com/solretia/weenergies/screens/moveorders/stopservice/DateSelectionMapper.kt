package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.models.TimeSlots

/**
 * Directly pass back the time slot to the ViewModel.
 *
 * (TimeSlots) -> Either<UIError, TimeSlots>
 *
 */
internal object DateSelectionMapper : (TimeSlots) -> Either<UIError, TimeSlots> {
    /**
     * Always succeeds with the given slot, so the ViewModel receives the selection unchanged.
     */
    override fun invoke(timeSlot: TimeSlots): Either<UIError, TimeSlots> = getUiModelSuccess(timeSlot)
}
