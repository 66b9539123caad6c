/*
 * Message code and text pair, filled by Gson from the MessageCd and MessageText keys.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class DisplayMessage(
        @SerializedName("MessageCd")
        val code: String,

        @SerializedName("MessageText")
        val text: String
)
