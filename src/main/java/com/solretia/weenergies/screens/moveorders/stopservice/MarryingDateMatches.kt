/*
 * True when the chosen stop date is the same day as the status's marrying date, compared by
 * LocalDate equality.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.models.MarryingStatus
import org.threeten.bp.LocalDate

object MarryingDateMatches : (LocalDate, MarryingStatus) -> Boolean by { stopDateSelected: LocalDate, status: MarryingStatus ->
    stopDateSelected == status.marryingDate
}
