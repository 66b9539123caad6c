/*
 * Maps two-letter JSON codes to bill delivery formats through Gson serialized names, both
 * directions.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

enum class BillFormatOptions {
    @SerializedName("PF") PAPERFREE,
    @SerializedName("EB") EBILL,
    @SerializedName("NO") NORMAL,
    @SerializedName("LP") LARGEPRINT,
    @SerializedName("BR") BRAILLE
}
