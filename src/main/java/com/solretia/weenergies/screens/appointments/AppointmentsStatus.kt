/*
 * Appointment status codes; Gson maps the JSON short codes to these constants, and stringValue
 * keeps that same code.
 */
package com.solretia.weenergies.screens.appointments

import com.google.gson.annotations.SerializedName

enum class AppointmentsStatus(val stringValue: String) {
	@SerializedName("C") COMPLETE("C"),
	@SerializedName("NR") NON_RESCHEDULE("NR"),
	@SerializedName("S") SCHEDULE("S"),
	@SerializedName("R") RESCHEDULE("R")
}
