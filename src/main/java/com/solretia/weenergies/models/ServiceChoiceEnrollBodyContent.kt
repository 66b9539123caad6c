/*
 * Holds the fields of a Service Choice enrollment request, which Gson maps to a JSON object whose
 * keys are the capitalized names given in each @SerializedName rather than the Kotlin property
 * names.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * Work phone, mobile phone, promo code and comments default to empty strings, so callers may omit
 * them while those keys still carry a value; selected add-ons go under the Addons key.
 */
data class ServiceChoiceEnrollBodyContent(
    @SerializedName(value = "Notes")
    val notes: String,
    @SerializedName(value = "Name")
    val name: String,
    @SerializedName(value = "Address")
    val address: String,
    @SerializedName(value = "City")
    val city: String,
    @SerializedName(value = "State")
    val state: String,
    @SerializedName(value = "ZIP")
    val zipCode: String,
    @SerializedName(value = "AccountNumber")
    val accountNumber: String,
    @SerializedName(value = "ContactBy")
    val contactBy: String,
    @SerializedName(value = "Email")
    val email: String,
    @SerializedName(value = "HomePhone")
    val homePhone: String,
    @SerializedName(value = "WorkPhone")
    val workPhone: String = "",
    @SerializedName(value = "MobilePhone")
    val mobilePhone: String = "",
    @SerializedName(value = "ServiceChoicePlan")
    val serviceChoicePlan: String,
    @SerializedName(value = "PromoCode")
    val promoCode: String = "",
    @SerializedName(value = "QuestionComments")
    val questionComments: String = "",
    @SerializedName(value = "Addons")
    val addOns: List<ServiceChoiceEnrollAddOnItem>
)
