/*
 * Holds one appointment's id, autocomplete flag, status text and start and end times, any of which
 * times may be null.
 */
package com.solretia.weenergies.models

import org.threeten.bp.LocalDateTime

data class OrderAppointment (
    val id: Int,
    val isAutocomplete: Boolean,
    val appointmentStartDate: LocalDateTime?,
    val startDateTime: LocalDateTime?,
    val endDateTime: LocalDateTime?,
    val status: String
) {
}
