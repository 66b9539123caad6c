/*
 * Models an appointment slot that Gson reads with begin and end times, and renders it as a
 * readable time range.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import com.solretia.weenergies.utils.timeHourFormat
import org.threeten.bp.LocalDateTime

data class TimeSlots(@SerializedName("AppointmentTypeCode") val appointmentType: String,
                     @SerializedName("BeginTime") val beginTime: LocalDateTime,
                     @SerializedName("EndTime") val endTime: LocalDateTime) {

    val formattedTimeRange: String get() {
        // Only the time range is lowercased and "Between" keeps its capital. The "12 pm." rule
        // runs before the general "pm." rule, so noon becomes "noon" and not "12 p.m.".
        return "Between ${"${beginTime.timeHourFormat()} and ${endTime.timeHourFormat()}".lowercase()}"
            .replace("12 pm.", "noon", true)
            .replace("pm.", "p.m.", true)
            .replace("am.", "a.m.", true)
    }
}
