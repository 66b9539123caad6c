/*
 * Gson fills this class from the JSON keys named in @SerializedName, so properties can be renamed
 * but the keys must match the response. Appointment type, external ids and field-action attributes
 * are nullable; the other three are non-null strings.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class PremiseService(
        @SerializedName("AppointmentDate") val appointmentDate: String,
        @SerializedName("AppointmentTypeCode") val appointmentType: String?,
        @SerializedName("ExternalAppointmentId") val externalAppointmentId: String?,
        @SerializedName("ExternalJobId") val externalJobId: String?,
        @SerializedName("FieldActionAttributes") val fieldActionAttributes: String?,
        @SerializedName("OrderCompletionMethodCode") val orderCompletionMethodCode: String,
        @SerializedName("PremiseServiceSequenceNumber") val premiseServiceSequenceNumber: String
)
