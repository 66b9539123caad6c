/*
 * Builds the request body for saving one customer contact method, which Gson serializes as
 * Envelope, then SaveContactMethods, then input. The public constructor puts the given contact
 * into a one-element list. The private constructor then wraps that Input, with its default
 * CompanyId, in the envelope.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class PatchContactMethodRequest(
    @SerializedName("Envelope")
    val envelope: Envelope
) {

    constructor(items: CustomerContact) : this(
        Input(listOf(items))
    ) {
    }

    private constructor(input: Input) : this(Envelope(SaveContactMethods(input))) {
    }

    /**
     * The JSON key comes from the annotation, SaveContactMethods, not from the Kotlin property
     * name savePreferences.
     */
    data class Envelope(
        @SerializedName("SaveContactMethods")
        val savePreferences: SaveContactMethods
    )

    data class SaveContactMethods(
        @SerializedName("input")
        val input: Input
    )

    /**
     * The wire format takes a list, but the public secondary constructor always fills it with
     * exactly one contact.
     */
    data class Input(

        @SerializedName("CustomerContactMethodDto")
        val items: List<CustomerContact>,
        @SerializedName("CompanyId")
        val companyId: Int = "35".toInt()
    ) {}

    /**
     * contactMethodType is the only nullable field, so every other value must be given when a
     * contact is created.
     */
    data class CustomerContact(
        @SerializedName("ContactText")
        val contactText: String,
        @SerializedName("ContactMethodSequenceNumber")
        val contactMethodSequenceNumber: Int,
        @SerializedName("ContactMethodType")
        val contactMethodType: String?,
        @SerializedName("CustomerId")
        val customerId: Int,
        @SerializedName("IsDefault")
        val isDefault: Boolean,
        @SerializedName("IsEmail")
        val isEmail: Boolean,
        @SerializedName("IsPhone")
        val isPhone: Boolean,
        @SerializedName("IsSmsAllowed")
        val isSmsAllowed: Boolean,
        @SerializedName("Rank")
        val rank: Int
    ) {}
}
