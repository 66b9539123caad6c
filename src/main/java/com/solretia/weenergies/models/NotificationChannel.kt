/*
 * Maps each notification channel to the two-letter code Gson reads and writes for it in JSON.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * enum defining different subscription channels
 */
enum class NotificationChannel {
    @SerializedName("EM")
    EMAIL,
    @SerializedName("PU")
    PUSH,
    @SerializedName("SM")
    SMS,
    @SerializedName("VO")
    VOICE
}
