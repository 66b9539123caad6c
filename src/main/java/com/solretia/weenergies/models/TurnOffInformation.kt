/*
 * Gson model of a service turn-off request: the address as a list of strings, the account number,
 * preferred and alternate dates, appointment and access notes, and a final-bill address split over
 * three lines.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class TurnOffInformation(

        @SerializedName("Address")
        val address: List<String>,

        @SerializedName("AccountNumber")
        val accountNumber: String,

        @SerializedName("TurnOffDatePreference")
        val turnOffDatePreference: String,

        @SerializedName("AppointmentDetails")
        val appointmentDetails: String,

        @SerializedName("AccessInstructions")
        val accessInstructions: String,

        @SerializedName("AlternateTurnOffDatePreference")
        val alternateTurnOffDatePreference: String,

        @SerializedName("WantedAppointment")
        val wantedAppointment: String,

        @SerializedName("FinalBillToAddress1")
        val finalBillToAddress1: String,

        @SerializedName("FinalBillToAddress2")
        val finalBillToAddress2: String,

        @SerializedName("FinalBillToAddress3")
        val finalBillToAddress3: String
)
