/*
 * Lists the two service-order type codes; SerializedName lets Gson map TNOF and TNON to these
 * constants.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

enum class ServiceOrderType(val keyword: String) {
    @SerializedName("TNOF")
    TURN_OFF("TNOF"),

    @SerializedName("TNON")
    TURN_ON ("TNON")
}
