/*
 * Holds one field order that Gson fills from JSON, with each property bound by @SerializedName to
 * its capitalised JSON key; only the appointment and work times are declared nullable.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime

data class FieldOrder(
    @SerializedName("AppointmentStartDate")
    val appointmentStartDate: LocalDateTime?,

    @SerializedName("FieldOrderId")
    val fieldOrderId: Int,

    @SerializedName("IsAutoComplete")
    val isAutoComplete: Boolean,

    @SerializedName("IsMarried")
    val isMarried: Boolean,

    @SerializedName("PremiseServiceSequenceNumber")
    val premiseServiceSequenceNumber: Int,

    @SerializedName("ScheduleRescheduleIndicator")
    val scheduleRescheduleIndicator: String,

    @SerializedName("WorkEndTime")
    val workEndTime: LocalDateTime?,

    @SerializedName("WorkStartTime")
    val workStartTime: LocalDateTime?
)
