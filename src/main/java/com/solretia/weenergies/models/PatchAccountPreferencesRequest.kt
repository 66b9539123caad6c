/*
 * Models a request body that Gson serializes as nested objects: Envelope, then SavePreferences,
 * then input, which holds the preference changes. Callers pass only the list of changes to the
 * public secondary constructor. It wraps them in an Input that uses its default CompanyId and
 * ContractId, and the private constructor then builds the surrounding envelope.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class PatchAccountPreferencesRequest(
    @SerializedName("Envelope")
    val envelope: Envelope
) {

    constructor(items: List<ModifyPreferenceDto>) : this(
        Input(items)
    ) {
    }

    /**
     * Being private, this step is reached only through the list constructor; callers that need
     * other CompanyId or ContractId values must build the Envelope themselves.
     */
    private constructor(input: Input) : this(Envelope(SavePreferences(input))) {
    }

    data class Envelope(
        @SerializedName("SavePreferences")
        val savePreferences: SavePreferences
    )

    data class SavePreferences(
        @SerializedName("input")
        val input: Input
    )

    /**
     * CompanyId defaults to the number parsed from the string, 35, unless a caller constructs
     * Input directly.
     */
    data class Input(

        @SerializedName("OnlineProfileModifyPreferenceDto")
        val items: List<ModifyPreferenceDto>,
        @SerializedName("CompanyId")
        val companyId: Int = "35".toInt(),
        @SerializedName("ContractId")
        val contractId: Any = ANY
    ) {
        companion object {
            // Placeholder object used when no contract id is given
            private val ANY = Any()
        }
    }

    /**
     * Only type and contactsList are required, because id may be null and keyValues defaults to
     * null.
     */
    data class ModifyPreferenceDto(
        @SerializedName("NotificationPreferenceId")
        val id: Int?,
        @SerializedName("NotificationId")
        val type: NotificationType,
        @SerializedName("OnlineProfilePreferenceContactDto")
        val contactsList: List<NotificationContactRequest>,
        @SerializedName("KeyValueOfstringanyType")
        val keyValues: List<KeyValue>? = null,
    ) {}


    data class KeyValue(
        @SerializedName("Key")
        val key: String,
        @SerializedName("Value")
        val value: String
    ) {}
}
