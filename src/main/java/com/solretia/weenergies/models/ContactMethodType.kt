/*
 * Lists the kinds of contact methods, each tied to the two-letter JSON code that Gson reads and
 * that stringValue also holds.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import com.solretia.weenergies.utils.EnumDefault

enum class ContactMethodType(val stringValue: String) {
    @SerializedName("EM") EMAIL("EM"),
    @SerializedName("PT") PUSH("PT"),
    @SerializedName("HP") HOME_PHONE("HP"),
    @SerializedName("CP") CELLPHONE("CP"),
    /**
     * OTHER has no SerializedName, so Gson matches it only by its own name; it carries the
     * EnumDefault marker.
     */
    @EnumDefault OTHER("Other")
}
