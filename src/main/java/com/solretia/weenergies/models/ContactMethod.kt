/*
 * Holds one customer contact method as parsed by Gson, with each capitalized JSON key mapped to a
 * Kotlin property; the phone and email flags, default flag and rank come separately from the
 * contact string.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class ContactMethod(
    @SerializedName("ContactMethodSequenceNumber") val id: Int,
    @SerializedName("IsPhoneNumber") val isPhone: Boolean,
    @SerializedName("IsEmailAddress") val isEmail: Boolean,
    @SerializedName("ContactMethod") val contactInfo: String,
    @SerializedName("IsDefault") val isDefault: Boolean,
    @SerializedName("IsSmsAllowed") val isSmsAllowed: Boolean,
    @SerializedName("Rank") val rank: Int,
    @SerializedName("ContactType") val type: ContactMethodType,
    @SerializedName("CustomerId") val customerId: Int
)
