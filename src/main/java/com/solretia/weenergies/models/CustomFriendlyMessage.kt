/*
 * Gson model of a message code with optional text that may be null.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class CustomFriendlyMessage(
    @SerializedName("MessageCd") val messageCd: Int,
    @SerializedName("MessageText") val messageText: String?
)
