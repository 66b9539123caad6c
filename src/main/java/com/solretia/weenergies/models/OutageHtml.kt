/*
 * Gson maps the JSON keys text and hyperlink here; link is nullable.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class OutageHtml(
        @SerializedName("text")
        val content: String,

        @SerializedName("hyperlink")
        val link: String?)
