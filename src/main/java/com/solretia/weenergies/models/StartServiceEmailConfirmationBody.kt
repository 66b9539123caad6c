/*
 * Builds the request body for a start-service confirmation email, which Gson serializes with its
 * content nested under the ServiceOrderConfirmationDTO key. The secondary constructor takes the
 * flat list of fields and wraps them in a StartServiceEmailConfirmationContent. It passes each
 * field by name, so its parameter order need not match the content class.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * The primary constructor takes an already built content object. Because content is the only
 * property, both constructors produce the same JSON shape.
 */
data class StartServiceEmailConfirmationBody(
        @SerializedName("ServiceOrderConfirmationDTO")
        val content: StartServiceEmailConfirmationContent
) {
    /**
     * Only backMoveToDate and primeMoveToTime may be null.
     */
    constructor(name: String,
                email: String,
                customerPhone: String,
                backMoveToDate: String?,
                moveToAddress: String,
                moveToCity: String,
                moveToState: String,
                moveToZip: String,
                primeMoveToDate: String,
                primeMoveToTime: String?,
                canAutoComplete: Boolean,
                isMarryingEligible: Boolean
    )
            : this (
            StartServiceEmailConfirmationContent(
                    name = name,
                    email = email,
                    primeMoveToDate = primeMoveToDate,
                    primeMoveToTime = primeMoveToTime,
                    customerPhone = customerPhone,
                    backMoveToDate = backMoveToDate,
                    moveToAddress = moveToAddress,
                    moveToCity = moveToCity,
                    moveToState = moveToState,
                    moveToZip = moveToZip,
                    canAutoComplete = canAutoComplete,
                    isMarryingEligible = isMarryingEligible
            )
    )
}
