/*
 * Builds the JSON body for a move-service email confirmation, with every detail nested under the
 * ServiceOrderConfirmationDTO key. The secondary constructor takes each detail as a flat argument.
 * It forwards them in the same order to MoveServiceEmailConfirmationContent, so callers can skip
 * building the inner object.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class MoveServiceEmailConfirmationBody (
    @SerializedName("ServiceOrderConfirmationDTO") val content: MoveServiceEmailConfirmationContent
) {
    /**
     * Arguments pass by position, so their order must match the content class's parameters. The
     * nullable times and back dates pass through unchanged, and moveFromAddress stays a list
     * rather than a joined string.
     */
    constructor(
        name: String,
        moveToAddress: String,
        moveToCity: String,
        moveToState: String,
        moveToZIP: String,
        moveFromAddress: List<String>,
        moveFromCity: String,
        moveFromState: String,
        moveFromZIP: String,
        accountNumber: String,
        email: String,
        primeMoveToDate: String,
        primeMoveToTime: String?,
        backMoveToDate: String?,
        primeMoveFromDate: String,
        primeMoveFromTime: String?,
        backMoveFromDate: String?,
        custPhone: String,
        startCanAutoComplete: Boolean,
        stopCanAutoComplete: Boolean,
        startIsMarryingEligible: Boolean,
        stopIsMarryingEligible: Boolean,
        paperFreeOptIn: Boolean
    ) : this(
        MoveServiceEmailConfirmationContent(
            name,
            moveToAddress,
            moveToCity,
            moveToState,
            moveToZIP,
            moveFromAddress,
            moveFromCity,
            moveFromState,
            moveFromZIP,
            accountNumber,
            email,
            primeMoveToDate,
            primeMoveToTime,
            backMoveToDate,
            primeMoveFromDate,
            primeMoveFromTime,
            backMoveFromDate,
            custPhone,
            startCanAutoComplete,
            stopCanAutoComplete,
            startIsMarryingEligible,
            stopIsMarryingEligible,
            paperFreeOptIn
        )
    )
}
