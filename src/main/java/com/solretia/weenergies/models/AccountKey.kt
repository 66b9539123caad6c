/*
 * Holds one linked account as Gson maps it from JSON keys, with a display name that falls back to
 * the address.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class AccountKey(
    @SerializedName("AccountKey") val accountKey: String,
    @SerializedName("AccountId") val accountNumber: String,
    @SerializedName("CompressedServiceAddress") val compressedServiceAddress: String,
    @SerializedName("DisplayServiceAddress") val displayServiceAddress: String,
    @SerializedName("IsPrimary") val isPrimary: Boolean,
    @SerializedName("DisplayName") val nickname: String? = null,
    @SerializedName("CustomerId") val customerId: String,
) {
    /**
     * Only null triggers the fallback to compressedServiceAddress; an empty-string nickname is
     * returned unchanged.
     */
    val nonNullNickname get() = if (nickname == null) {
        this.compressedServiceAddress
    } else {
        this.nickname
    }
}
