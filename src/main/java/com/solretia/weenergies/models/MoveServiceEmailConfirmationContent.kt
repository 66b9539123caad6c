package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * Contents of the move service confirmation email.
 */
data class MoveServiceEmailConfirmationContent(

    @SerializedName("Name")
    val name: String,

    @SerializedName("MovetoAddress")
    val moveToAddress: String,

    @SerializedName("MovetoCity")
    val moveToCity: String,

    @SerializedName("MovetoState")
    val moveToState: String,

    @SerializedName("MovetoZIP")
    val moveToZIP: String,

    @SerializedName("MovefromAddress")
    val moveFromAddress: List<String>,

    @SerializedName("MovefromCity")
    val moveFromCity: String,

    @SerializedName("MovefromState")
    val moveFromState: String,

    @SerializedName("MovefromZIP")
    val moveFromZIP: String,

    @SerializedName("AccountNumber")
    val accountNumber: String,

    @SerializedName("Email")
    val email: String,

    // Start Information
    @SerializedName("PrimeMovetoDate")
    val primeMoveToDate: String,

    @SerializedName("PrimeMovetoTime")
    val primeMoveToTime: String?,

    @SerializedName("BackMovetoDate")
    val backMoveToDate: String?,

    // Stop Information
    @SerializedName("PrimeMovefromDate")
    val primeMoveFromDate: String,

    @SerializedName("PrimeMovefromTime")
    val primeMoveFromTime: String?,

    @SerializedName("BackMovefromDate")
    val backMoveFromDate: String?,

    @SerializedName("CustPhone")
    val custPhone: String,

    @SerializedName("CanAutoCompleteStart")
    val startCanAutoComplete: Boolean,

    @SerializedName("CanAutoCompleteStop")
    val stopCanAutoComplete: Boolean,

    @SerializedName("IsMarryEligibleStart")
    val startIsMarryingEligible: Boolean,

    @SerializedName("IsMarryEligibleStop")
    val stopIsMarryingEligible: Boolean,

    @SerializedName("Paperfree")
    val paperFreeOptIn: Boolean
)
