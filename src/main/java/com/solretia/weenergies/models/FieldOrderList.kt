/*
 * Holds field orders that Gson reads from one literal, dotted JSON key.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class FieldOrderList(
        @SerializedName("GetServiceOrdersOutput.FieldOrderDTO")
        val fieldOrderList: List<FieldOrder>
)
