/*
 * Holds one service order as Gson builds it from JSON, with each property bound to the capitalized
 * key named in its @SerializedName; only remarkText may be null.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class IPServiceOrder (
    @SerializedName("CanBeCancelled")
    val canBeCancelled: Boolean,

    @SerializedName("ContactPhoneNumber")
    val contactPhoneNumber: String,

    @SerializedName("FieldOrderList")
    val fieldOrderList: List<FieldOrderList>,

    @SerializedName("IsRegulatoryOrder")
    val isRegulatoryOrder: Boolean,

    @SerializedName("OrderId")
    val orderId: Int,

    @SerializedName("OrderReason")
    val orderReason: String,

    @SerializedName("OrderStatus")
    val orderStatus: String,

    @SerializedName("OrderStatusDesc")
    val orderStatusDesc: String,

    @SerializedName("OrderTypeCode")
    val orderTypeCode: String,

    @SerializedName("OrderTypeDesc")
    val orderTypeDesc: String,

    @SerializedName("PremiseId")
    val premiseId: Int,

    @SerializedName("RemarkText")
    val remarkText: String?
) {
    /**
     * Reads only the first FieldOrderList's field orders and ignores any later entries; reading it
     * throws IndexOutOfBoundsException when fieldOrderList is empty.
     */
    val fieldList: List<FieldOrder>
        get() = fieldOrderList[0].fieldOrderList
}
