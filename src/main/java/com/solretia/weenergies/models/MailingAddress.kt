/*
 * A three-line mailing address that Gson fills from the JSON keys Line1, Line2 and Line3.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class MailingAddress (
    @SerializedName("Line1")
    val line1: String,

    @SerializedName("Line2")
    val line2: String,

    @SerializedName("Line3")
    val line3: String
)
