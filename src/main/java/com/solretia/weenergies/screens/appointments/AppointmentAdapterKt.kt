/*
 * Tells whether an appointment starts at exactly 00:00; a null start time yields false.
 */
package com.solretia.weenergies.screens.appointments

import com.solretia.weenergies.models.OrderAppointment

internal fun OrderAppointment.is12AM(): Boolean {
    val dateTime = this.startDateTime

    return dateTime?.hour == 0 && dateTime.minute == 0
}
