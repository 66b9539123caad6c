/*
 * Gson-mapped data class holding one customer's name, phones, email, current and mailing address
 * lines and business details. Each property's JSON key comes from its SerializedName annotation,
 * so a key such as "Name" fills customerName.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * Only daytimePhone is nullable. The four business fields default to empty strings, so Kotlin
 * callers building one by hand need only the contact and address fields.
 */
data class CustomerInformation(
        @SerializedName("Name")
        val customerName: String,

        @SerializedName("Phone")
        val phone: String,

        @SerializedName("DaytimePhone")
        val daytimePhone: String? = null,

        @SerializedName("Email")
        val email: String,

        @SerializedName("CurrentAddress1")
        val currentAddress1: String,

        @SerializedName("CurrentAddress2")
        val currentAddress2: String,

        @SerializedName("CurrentAddress3")
        val currentAddress3: String,

        @SerializedName("MailingAddress1")
        val mailingAddress1: String,

        @SerializedName("MailingAddress2")
        val mailingAddress2: String,

        @SerializedName("MailingAddress3")
        val mailingAddress3: String,

        @SerializedName("BusinessType")
        val businessType: String = "",

        @SerializedName("StateIncorporatedIn")
        val stateIncorporatedIn: String = "",

        @SerializedName("SocialSecurityNumber")
        val socialSecurityNumber: String = "",

        @SerializedName("BusinessOperation")
        val businessOperation: String = ""
)
