/*
 * Holds the flat fields of a stop-service confirmation request. Gson's SerializedName on each
 * backing field maps it to its exact wire name. StopServiceEmailConfirmationBody's secondary
 * constructor builds it, and it is serialized as the value of that body's wrapper key.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the wire names, for example CustPhone, MovefromZIP and
 * CanAutoCompleteStop. Renaming a Kotlin property leaves the JSON unchanged, while editing an
 * annotation string changes it. moveFromAddress is written as a JSON array of strings.
 */
data class StopServiceEmailConfirmationContent(@field:SerializedName("Name") val name: String,
                                               @field:SerializedName("Email") val email: String,
                                               @field:SerializedName("CustPhone") val customerPhone: String,
                                               @field:SerializedName("PrimeMovefromDate") val moveFromDate: String,
                                               @field:SerializedName("PrimeMovefromTime") val moveFromTime: String,
                                               @field:SerializedName("BackMovefromDate") val backMoveFromDate: String,
                                               @field:SerializedName("MovefromAddress") val moveFromAddress: List<String>,
                                               @field:SerializedName("MovefromCity") val moveFromCity: String,
                                               @field:SerializedName("MovefromState") val moveFromState: String,
                                               @field:SerializedName("MovefromZIP") val moveFromZip: String,
                                               @field:SerializedName("CanAutoCompleteStop") val canAutoComplete: Boolean,
                                               @field:SerializedName("IsMarryEligibleStop") val isMarryingEligible: Boolean)
