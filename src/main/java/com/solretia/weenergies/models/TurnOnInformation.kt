/*
 * Gson model of a turn-on request with a single-string address, preferred and alternate dates,
 * extra appointment details, and a flag for multiple premise IDs returned.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class TurnOnInformation(

        @SerializedName("Address")
        val address: String,

        @SerializedName("TurnOnDatePreference")
        val turnOnDatePreference: String,

        @SerializedName("AdditionalAppointmentDetails")
        val additionalAppointmentDetails: String,

        @SerializedName("AlternateTurnOnDatePreference")
        val alternateTurnOnDatePreference: String,

        @SerializedName("MultiplePremiseIDsReturned")
        val multiplePremiseIDsReturned: Boolean
)
