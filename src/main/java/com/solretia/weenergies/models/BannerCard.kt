/*
 * Gson fills a banner card from JSON keys, and validate() reports whether its fields are usable
 * before the card is accepted.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

import timber.log.Timber

data class BannerCard(
    @SerializedName("id") val id: String,
    @SerializedName("message") val message: String,
    @SerializedName("image") val imageKey: String,
    @SerializedName("action") val actionKey: String,
    @SerializedName("actionExtra") val actionExtra: String?
) {
    fun validate(): Boolean {
        val action = FrcAction(actionKey)

        // Gson sets fields by reflection and can leave non-null properties null, hence
        // isNullOrEmpty; OPEN_WEBPAGE additionally requires actionExtra.
        if (id.isNullOrEmpty()
            || message.isNullOrEmpty()
            || imageKey.isNullOrEmpty()
            || actionKey.isNullOrEmpty()
            || action == FrcAction.UNKNOWN
            || action == FrcAction.OPEN_WEBPAGE && actionExtra.isNullOrEmpty()
        ) {
            // A rejected card is logged at debug level with all its fields.
            Timber.d("Encountered invalid FRC banner card data: $this")
            return false
        }

        return true
    }
}
