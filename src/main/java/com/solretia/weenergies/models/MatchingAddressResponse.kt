/*
 * Wraps the list of address matches that Gson reads from the JSON key "records".
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class MatchingAddressResponse (
    @SerializedName("records") val results: List<MatchAddress>
)
