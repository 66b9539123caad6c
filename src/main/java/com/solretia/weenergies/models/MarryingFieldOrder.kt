/*
 * Describes one field order's marrying eligibility as Gson reads it from JSON. The three scheduled
 * dates are nullable, so they can be missing from the response.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

/**
 * Property names differ from the JSON keys in places; for example, IsMarryEligible fills
 * marryingEligible.
 */
data class MarryingFieldOrder(
    @SerializedName("CanAutoComplete")
    val canAutoComplete: Boolean,

    @SerializedName("IsMarryEligible")
    val marryingEligible: Boolean,

    @SerializedName("MarryScheduledDate")
    val marryingDate: LocalDate?,

    @SerializedName("MarryScheduledStartDate")
    val scheduledStartDate: LocalDate?,

    @SerializedName("MarryScheduledEndDate")
    val scheduledEndDate: LocalDate?,

    @SerializedName("PremiseServiceSequenceNumber")
    val premiseServiceSequenceNumber: Int
)
