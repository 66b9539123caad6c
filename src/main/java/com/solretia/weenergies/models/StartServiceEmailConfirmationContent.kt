/*
 * Holds the data for a start-service confirmation email, with each property bound by Gson
 * @SerializedName to the JSON key used on the wire; the move-to time and back move-to date are the
 * only nullable fields.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * Changing a SerializedName string changes the JSON key, but renaming a Kotlin property does not.
 * Only the preferred due date and the move-from address list have default values, which apply when
 * the class is built in Kotlin.
 */
data class StartServiceEmailConfirmationContent(
    @SerializedName("Name") val name: String,
    @SerializedName("Email") val email: String,
    @SerializedName("PrimeMovetoDate") val primeMoveToDate:String ,
    @SerializedName("PrimeMovetoTime") val primeMoveToTime:String ?,
    @SerializedName("CustPhone") val customerPhone: String,
    @SerializedName("BackMovetoDate") val backMoveToDate:String?,
    @SerializedName("MovetoAddress") val moveToAddress: String,
    @SerializedName("MovetoCity") val moveToCity: String,
    @SerializedName("MovetoState") val moveToState: String,
    @SerializedName("MovetoZIP") val moveToZip: String,
    @SerializedName("PeferredDueDate") val peferredDueDate: String = "",
    @SerializedName("MovefromAddress") val movefromAddress: List<String> = emptyList(),
    @SerializedName("CanAutoCompleteStart") val canAutoComplete: Boolean,
    @SerializedName("IsMarryEligibleStart") val isMarryingEligible: Boolean,
)
